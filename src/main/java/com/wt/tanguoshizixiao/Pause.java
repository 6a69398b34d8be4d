/*
 * Builds the full-screen pause overlay, which slides in and out through the pause_show and
 * pause_hide actions. It holds five buttons whose handles are public static fields. Play resumes
 * the game, replay rebuilds the map to suit Map.mode, select goes to scene sc, and house asks for
 * confirmation through MyActivicy.ismenu3. The music button flips Menu.open and copies its state
 * into Menu_BackGround.sfx. show() picks which of select or house is visible before the overlay
 * appears, and every touch and key hook returns true.
 */
package com.wt.tanguoshizixiao;

import android.view.KeyEvent;

import com.wt.window.Button;
import com.wt.window.ControlAction;
import com.wt.window.Graphics;
import com.wt.window.StateButton;
import com.wt.window.Window;
import com.wt.wtopengl.t3;
import com.wt.wtopengl.Image;
import com.wt.wtopengl.MainGame;

public class Pause extends Window {
	
	Image[] pause_im;
	public static int button_play;    //继续游戏
	public static int button_replay;  //重新开始游戏
	public static int button_select;  //返回游戏选择关卡
	public static int button_house;   //返回游戏主菜单界面
	public static int button_music;   //音乐开关
	public Pause()
	{
		setSize(800,480);
		setPosition(0, 0);
		//使页面滑动出现
		set_show_action(ControlAction.pause_show);
		set_hide_action(ControlAction.pause_hide);
		
		pause_im =new Image[7];
		pause_im[0]=t3.imgMgr.getImage("pause_board");       //背景图像
		pause_im[1]=t3.imgMgr.getImage("play");
		pause_im[2]=t3.imgMgr.getImage("replay");
		pause_im[3]=t3.imgMgr.getImage("select");
		pause_im[4]=t3.imgMgr.getImage("music");
		pause_im[5]=t3.imgMgr.getImage("music_close");
		pause_im[6]=t3.imgMgr.getImage("house");
		
		// Resuming hides the overlay, shows MapFruit again, calls BackGround.resume(), starts the
		// game track when sound is on and clears BackGround.ps.
		button_play =t3.winMgr.addWindow(new Button(730, 80, 59, 58, pause_im[1]){   //继续游戏
			
			@Override
			public void down(int id) {
				
				t3.winMgr.getWindow(UI_SFP.pause).hide(true);
				t3.winMgr.getWindow(BackGround.MapFruit).show(true);
				BackGround.resume();  //开始执行
				
				if(Menu.open)
				{
					tt.audio.get("game").start();
				}
				if (Menu.open) {
					tt.audio.playSfx("anjian");
				}
				
				//标识
				BackGround.ps=false;
			}
		});
		
		button_replay =t3.winMgr.addWindow(new Button(730, 190, 59, 58, pause_im[2]){   //重新开始游戏
			
			@Override
			public void down(int id) {
				
				if(Menu.open)
				{
					// Rewinding to 0 before start() makes the restarted game's music begin from
					// the beginning rather than where it was paused.
					tt.audio.get("game").seekTo(0);
					tt.audio.get("game").start();
				}
				
				if (Menu.open) {
						tt.audio.playSfx("anjian");
				}
				
				t3.winMgr.getWindow(UI_SFP.pause).hide(true);
				t3.winMgr.getWindow(BackGround.MapFruit).show(true);
				
				//判断模式
				if(Map.mode==Map.MODE_LEVEL)
				{
					// level is 1-based: level 1 loads Map_Data.maps[0]. Every mode other than level mode
					// regenerates the map with init() and starts the score again.
					tt.bg.map.initMap(Map_Data.maps[BackGround.level-1]);
				}
				else
				{
					tt.bg.map.init();
					BackGround.num_score=0;
				}
			}
		});
		
		// Going to level selection shows scene sc, hides MainGame and the overlay, and, with sound
		// on, rewinds the game track and starts the menu track.
		button_select =t3.winMgr.addWindow(new Button(730, 290, 59, 58, pause_im[3]){   //选择游戏
			
			@Override
			public void down(int id) {
				t3.sceneMgr.getScene("sc").show(true);
				t3.sceneMgr.getScene("MainGame").hide(false);
				t3.winMgr.getWindow(UI_SFP.pause).hide(true);
				t3.winMgr.getWindow(BackGround.MapFruit).show(true);
				
				if(Menu.open)
				{
					tt.audio.get("game").pause();
					tt.audio.get("game").seekTo(0);
					tt.audio.get("menu").start();
				}
				
				if (Menu.open) {
					tt.audio.playSfx("anjian");
				}
			}
		});
		
		// Sits at the same position as button_select. show() keeps only one of the two visible.
		button_house = t3.winMgr.addWindow(new Button(730, 290, 59, 58, pause_im[6]){   //返回主菜单
			
			@Override
			public void down(int id) {
				MainGame.Dialog(MyActivicy.ismenu3);  //返回主菜单对话框
				if (Menu.open) {
					tt.audio.playSfx("anjian");
				}
			}
		});
		
		// Unlike the menu's sound toggle, this only flips Menu.open and copies its state. It
		// starts or pauses no music track.
		button_music = t3.winMgr.addWindow(new StateButton(730,400,59,58 ,new Image[]{pause_im[4],pause_im[5]}){
			//改变音效
			@Override
			public void state_change(int id) {
				Menu.open = !Menu.open;
				((StateButton)t3.winMgr.getWindow(Menu_BackGround.sfx)).setState(state());
				if (Menu.open) {
					tt.audio.playSfx("anjian");
				}
			}				
		});			
		
		// All five buttons become children. show() then hides either house or select.
		addChild(button_play);
		addChild(button_replay);
		addChild(button_house);
		addChild(button_select);
		addChild(button_music);
	}
	
	@Override
	public void paint(Graphics g) {
		g.drawImagef(pause_im[0], 800,0,1, 0, 1, 1, 0, -1);
	}
	
	@Override
	public void show(boolean ac) {
		// Runs before super.show so the right button is already set when the overlay appears. Level
		// mode offers select, other modes offer house.
		if (Map.mode==Map.MODE_LEVEL) {
			t3.winMgr.getWindow(button_house).hide(false);
			t3.winMgr.getWindow(button_select).show(false);
		} else {
			t3.winMgr.getWindow(button_house).show(false);
			t3.winMgr.getWindow(button_select).hide(false);
		}
		super.show(ac);
	}

	@Override
	public void this_event(int id) {}

	@Override
	public void action_end(int id) {}

	@Override
	public void upDate() {}

	@Override
	public void child_event(int id, int event_id) {}

	/**
	 * Returning true from every input hook here differs from Menu_BackGround, which returns false
	 * from the same hooks.
	 */
	@Override
	public boolean OnTouchReleased(int id, float x, float y) {return true;}

	@Override
	public boolean OnTouchPressed(int id, float x, float y) {return true;}

	@Override
	public boolean OnTouchMoved(int id, float x, float y) {return true;}

	@Override
	public boolean KeyReleased(int id, KeyEvent e) {return true;}

	@Override
	public boolean KeyPressed(int id, KeyEvent e) {return true;}

	@Override
	public void father_event(int id) {}

}
