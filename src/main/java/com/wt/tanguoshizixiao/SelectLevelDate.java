/*
 * A level-select tile that holds one level's number, mode, star count and state, and draws itself
 * according to that state. Touch handling separates a tap from a drag and sets a flag on release;
 * the next update turns that flag into a call on the listener. Progress is saved to, and read
 * from, the mode's store held by SLMgr under keys built from the level number.
 */
package com.wt.tanguoshizixiao;

import android.view.KeyEvent;

import com.wt.Store.SimpleStore;
import com.wt.window.ControlAction;
import com.wt.window.Graphics;
import com.wt.window.Window;
import com.wt.wtopengl.Image;
import com.wt.wtopengl.log;
import com.wt.wtopengl.t3;

/**选关界面关卡数据**/
class SelectLevelDate extends Window
{
	
	/**
	 * These values are written to the store as plain ints, so changing them would misread saved
	 * progress.
	 */
	public static final int NEW=0;
	public static final int CLOSE=1;
	public static final int PERFECT=2;
	public static final int NOPERFECT=3;
	
	/**关卡号**/
	int d_levelN;
	/**数据完成状态**/
	int d_state;
	/**得星记录**/
	int d_starN;
	/**模式**/
	String d_model;
	
	Image d_openLevel;
	Image d_closeLevel;
	Image d_levelNumber;
	Image d_levelStar;
	Image d_levelStarBack;
	Image d_levelPerfect;
	Image d_levelNew;
	Image d_levelpaw;
	
	/**监听对象**/
	LevelEvent d_le;
	
	/**动画ID**/
	int action_down,action_up;
	/**记录触屏点**/
	float x,y;
	/**按下、移动、点击触发标记**/
	boolean down,move,found;
	
	public SelectLevelDate(String model,float pos_x,float pos_y,float width,float height)
	{
		super();
		setSize(width, height);
		setAnchor(width/2, height/2);
		setPosition(pos_x, pos_y);
		action_down = ControlAction.control_help_show1;
		action_up = ControlAction.control_help_hide1;
		down=false;
		move=false;
		found=false;
		y=x=0;
		// initImage copies SLImage's static fields, so SLImage.loadImage must have run first or
		// these fields stay null.
		initImage();
		d_le=null;
		d_model = model;
	}
	
	@Override
	public void paint(Graphics g) 
	{
		switch (d_state) 
		{
			case NEW:
				{
					g.drawImage(d_openLevel, 0, 0, 0, 0, 1, 1, 0, -1);
					// The level number is drawn near the middle of the tile from the digit image.
					g.drawNumber(d_levelNumber, 57, 45, 0.5f, 0.5f, 1, 1, 0, d_levelN, -10, -1);
					g.drawImage(d_levelNew, 40, 50, 0, 0, 1, 1, 0, -1);
				}
				break;
			case CLOSE:
				{
					g.drawImage(d_closeLevel, 0, 0, 0, 0, 1, 1, 0, -1);
					g.drawImage(d_levelpaw, 28, 28, 0, 0, 1, 1, 0, -1);
				}
				break;
			case PERFECT:
				{
					g.drawImage(d_openLevel, 0, 0, 0, 0, 1, 1, 0, -1);
					drawStar(g, 3, d_starN);
					g.drawNumber(d_levelNumber, 57, 45, 0.5f, 0.5f, 1, 1, 0, d_levelN, -10, -1);
					g.drawImage(d_levelPerfect, 60, 60, 0, 0, 1, 1, 0, -1);
				}
				break;
			case NOPERFECT:
				{
					g.drawImage(d_openLevel, 0, 0, 0, 0, 1, 1, 0, -1);
					drawStar(g, 3, d_starN);
					g.drawNumber(d_levelNumber, 57, 45, 0.5f, 0.5f, 1, 1, 0, d_levelN, -10, -1);
				}
				break;

			default:
				break;
		}
	}
	
	/**画出星星
	 * @param total 五角星总数
	 * @param win 已得到的星数量
	 * */
	public void drawStar(Graphics g,int total,int win)
	{
		for (int i=0;i<total;i++)
		{
			// Stars with an index below win are filled and the rest show the empty back. For total
			// 3 and win 2, filled stars go at x 10 and 40 and the empty one at 70.
			if (i<=win-1)
			{
				g.drawImage(d_levelStar, i*30+10, 70, 0.5f, 0.5f, 1, 1, 0, -1);
			}else
			{
				g.drawImage(d_levelStarBack, i*30+10, 70, 0.5f, 0.5f, 1, 1, 0, -1);
			}
		}
	}
	
	@Override
	public void this_event(int event) 
	{
		switch (event)
		{
		case WINDOW_EVENT_HIDE:
			setScale(1, 1);
			
			break;
		case WINDOW_EVENT_SHOW:
			setScale(1, 1);
			break;
		}
	}
	
	/**设置监听事件
	 * @param le LevelEvent监听对象
	 * */
	public void setListener(LevelEvent le)
	{
		d_le=le;
	}
	
	/**设置关卡号**/
	public void setLevelN(int n)
	{
		d_levelN=n;
	}
	
	/**设置星星状态**/
	public void setStar(int n)
	{
		d_starN=n;
	}
	
	/**设置关卡状态
	 * @param tag 新关卡{NEW},完美通关{PERFECT},过关{NOPERFECT},未通{CLOSE}
	 * **/
	public void setState(int tag)
	{
		d_state=tag;
	}
	
	
	/**新关卡**/
	public void LevelNew()
	{
		setState(NEW);
	}
	
	/**过关(非完美)**/
	public void levelNoPerfect()
	{
		setState(NOPERFECT);
	}
	
	/**完美通关**/
	public void levelPerfect()
	{
		setState(PERFECT);
	}
	
	/**关卡未通过**/
	public void levelClose()
	{
		setState(CLOSE);
	}
	
	@Override
	public void upDate() 
	{
		if (found)
		{
			// found is set on a tap release and acted on here in the next update. A CLOSE level
			// never notifies, yet the flag is still cleared so a stale tap does not fire after the
			// level is unlocked.
			if (d_le!=null && d_state!=CLOSE)
				d_le.down(d_model, d_levelN);
			found=false;
		}
	}

	@Override
	public void child_event(int child_id, int event) 
	{
		
	}

	protected void initImage() 
	{
		d_openLevel = SLImage.OPENLEVEL;
		d_closeLevel =SLImage.CLOSELEVEL;
		d_levelNumber =SLImage.LEVELNUMBER;
		d_levelStar =SLImage.LEVELSTAR;
		d_levelStarBack =SLImage.LEVELSTARBACK;
		d_levelPerfect =SLImage.LEVELPERFECT;
		d_levelNew = SLImage.LEVELNEW;
		d_levelpaw = SLImage.LEVELPAW;
	}

	@Override
	public void action_end(int action_id) 
	{
		
	}

	@Override
	public void father_event(int event) 
	{
		
	}

	@Override
	public boolean OnTouchPressed(int touch_id, float x, float y) 
	{
		this.x=x;
		this.y=y;
		move=false;
		if (action_down!=-1)
			play_action(action_down, 1);
		down = true;
		return true;
	}

	@Override
	public boolean OnTouchMoved(int touch_id, float x, float y) 
	{
		if (!move)
		{
			// A move counts as a drag once it strays more than 10 units on either axis from the
			// press point. Until then the event is consumed; afterwards false is returned, so it
			// is not consumed here.
			if (Math.abs(this.x-x)>10 || Math.abs(this.y-y)>10)
			{
				move=true;
			}else
			{
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean OnTouchReleased(int touch_id, float x, float y) 
	{
		// A release with no drag is a tap and sets found. A release after a drag only plays the up
		// animation. Both paths reset down and move.
		if (down && !move)
		{
			found=true;
			if (action_up!=-1)
				play_action(action_up, 1);
			down=false;
			move=false;
			return true;
		}else if (down)
		{
			if (action_up!=-1)
				play_action(action_up, 1);
		}
		down=false;
		move=false;
		return false;
	}

	@Override
	public boolean KeyPressed(int key, KeyEvent event) 
	{
		return false;
	}

	@Override
	public boolean KeyReleased(int key, KeyEvent event) 
	{
		return false;
	}
	
	public void setDownAction(int id)
	{
		// Ids unknown to the action manager are logged and ignored, leaving the previous action in
		// place.
		if (t3.cactMgr.contain(id))
			action_down=id;
		else
			log.v("Level Date Not Find Action ID: "+id);
	}
	
	public void setUpAction(int id)
	{
		if (t3.cactMgr.contain(id))
			action_up=id;
		else
			log.v("Level Date Not Find Action ID: "+id);
	}
	
	/**保存信息到文件**/
	public void saveToFile()
	{
		SLMgr sm= SLMgr.get();
		SimpleStore ss = sm.getSimpleStore(d_model);
		// Keys join the level number and a suffix, so level 12 uses 12star and 12state.
		ss.fastPutInt(d_levelN+"star", d_starN);
		ss.fastPutInt(d_levelN+"state", d_state);
	}
	
	/**读取信息从文件**/
	public void readLevelDate()
	{
		SLMgr sm= SLMgr.get();
		SimpleStore ss = sm.getSimpleStore(d_model);
		setStar(ss.getInt(d_levelN+"star",0));
		// A level with no saved record reads as 0 stars and CLOSE.
		setState(ss.getInt(d_levelN+"state",CLOSE));
	}
}
