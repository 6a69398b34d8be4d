/*
 * Builds the 800x480 main-menu window: it loads eleven images and registers seven child buttons.
 * The int handle that addWindow returns for each button is kept in a public static field, so other
 * classes can look the button up, as Pause does with sfx. Each button's down handler switches
 * scenes or windows. It then plays the "anjian" effect only while Menu.open is true. The sound
 * toggle and Pause's music button each copy their state into the other, so they stay in step.
 */
package com.wt.tanguoshizixiao;

import android.view.KeyEvent;

import com.wt.Store.FirstRun;
import com.wt.window.Button;
import com.wt.window.Graphics;
import com.wt.window.StateButton;
import com.wt.window.Window;
import com.wt.wtopengl.t3;
import com.wt.wtopengl.Image;
import com.wt.wtopengl.MainGame;

public class Menu_BackGround extends Window {
	Image[] im;
	/**
	 * Set to false when challenge mode is entered and to true when a classic game starts.
	 */
	public static boolean show;
	int mark;
	int elapsed;
	public static int information;  //关于
	public static int help;			//帮助
	public static int sfx;			//音乐图标
	public static int button_jingdian;   //经典模式按钮
	public static int button_chuangguang; //闯关模式按钮
	public static int button_more;        //更多游戏按钮
	public static int button_exit;        //退出按钮
	/**
	 * Count presses on the challenge (dian) and classic (dian1) buttons. Nothing resets them, so
	 * the first-run branch can fire only on the very first press of each.
	 */
	int dian = 0;
	int dian1 = 0;
	public Menu_BackGround()
	{
		setSize(800, 480);
		elapsed = 0;
		mark = 0;
		im = new Image[11];
		im[0]=t3.imgMgr.getImage("menu_bg1");   //背景
		im[1]=t3.imgMgr.getImage("menu_button_chuanguan");   //闯关模式
		im[2]=t3.imgMgr.getImage("menu_button_more");        //更多游戏
		im[3]=t3.imgMgr.getImage("menu_button_jidian");      //经典模式
		im[4]=t3.imgMgr.getImage("line");                                  //直线
		im[5]=t3.imgMgr.getImage("button_about");                            //关于
		im[6]=t3.imgMgr.getImage("button_help");                             //帮助
		im[7]=t3.imgMgr.getImage("button_sfx_close");                     //音效关闭
		im[8]=t3.imgMgr.getImage("button_sfx");                          //音效播放
		im[9]=t3.imgMgr.getImage("title");                                 //游戏标题
		im[10]=t3.imgMgr.getImage("menu_button_exit");                      //退出游戏按钮
		
		// addWindow returns a handle that is stored here and later passed to addChild and
		// getWindow.
		information = t3.winMgr.addWindow(new Button(60, 443, 65, 62,im[5]){     //关于
			
			@Override
			public void down(int id) {
				t3.winMgr.getWindow(Menu.Menu_about).show(true);
				if (Menu.open) {
					tt.audio.playSfx("anjian");
				}
			}
			
		});
		
		help = t3.winMgr.addWindow(new Button (135, 443, 65,62, im[6]){  //帮助
			
			@Override
			public void down(int id) {
				t3.winMgr.getWindow(Menu.Menu_help).show(true);  
				if (Menu.open) {
					tt.audio.playSfx("anjian");
				}
			}
		});
		
		// Menu.open is read before it is flipped, so when sound was on the menu track pauses, and
		// when it was off the track starts. The copy into Pause.button_music needs Pause to have
		// registered its button already. The click plays after the flip, so it sounds only when
		// sound is being turned on.
		sfx = t3.winMgr.addWindow(new StateButton(670, 443, 65, 62, new Image[]{im[8], im[7]}){   //音乐播放及关闭
			
			@Override
			public void state_change(int state) {
				if (Menu.open) {
					tt.audio.get("menu").pause();
				}
				else {
					tt.audio.get("menu").start();
				}
				Menu.open = !Menu.open;
				((StateButton)t3.winMgr.getWindow(Pause.button_music)).setState(state());
				if (Menu.open) {
					tt.audio.playSfx("anjian");
				}
			}
		});
		
		button_chuangguang = t3.winMgr.addWindow(new Button(400, 260, 174, 56,im[1]){   //进入闯关模式按钮
			
			@Override
			public void down(int id) {
				dian++;
				// On a first run with dian equal to 1, scene jc is shown as well. Both branches
				// hide menu and show sc; a second press (dian 2) takes only the plain path.
				if(FirstRun.isFirstRun() && dian==1)
				{
					t3.sceneMgr.getScene("jc").show(false); 
					t3.sceneMgr.getScene("menu").hide(false);
					t3.sceneMgr.getScene("sc").show(false);
				}
				else 
				{
					t3.sceneMgr.getScene("menu").hide(false);
					t3.sceneMgr.getScene("sc").show(false);
				}
				
				Menu_BackGround.show=false;
				
				if (Menu.open) {
					tt.audio.playSfx("anjian");
				}
			}
			
		});
		
		button_jingdian = t3.winMgr.addWindow(new Button(400, 330, 174, 56, im[3]){   //进入经典模式按钮
			
			@Override
			public void down(int id) {
				dian1++;
				// On the first first-run press, only scene jc2 is shown, and the menu stays up.
				// The next press (dian1 2) falls through to the else branch and starts the game.
				if(FirstRun.isFirstRun() && dian1 ==1)
				{
					t3.sceneMgr.getScene("jc2").show(false);
				}
				
				else
				{
					// A classic game starts by hiding the menu, showing MainGame and MapFruit,
					// hiding reset, regenerating the map with init() and zeroing the score.
					t3.sceneMgr.getScene("menu").hide(false);
					t3.sceneMgr.getScene("MainGame").show(false);
					t3.winMgr.getWindow(BackGround.MapFruit).show(true);
					t3.winMgr.getWindow(BackGround.reset).hide(false);
					tt.bg.map.init();
					Menu_BackGround.show=true;
					BackGround.num_score=0;
					if(Menu.open)
					{
						// With sound on, the game track starts and the menu track is paused only
						// if it is still playing.
						tt.audio.get("game").start();
						if(tt.audio.get("menu").isPlaying())
						{
							tt.audio.get("menu").pause();
						}
					}	
					
					if (Menu.open) {
						tt.audio.playSfx("anjian");
					}
				}
			}
		});
		
		button_more = t3.winMgr.addWindow(new Button(400, 400, 174, 56, im[2]){   //更多游戏按钮
			
			@Override
			public void down(int id) {
				
				System.out.println("more");
				
				if (Menu.open) {
					tt.audio.playSfx("anjian");
				}
			}
		});
		
		button_exit = t3.winMgr.addWindow(new Button (745, 443, 65,62, im[10]){ //退出游戏
			
			@Override
			public void down(int id) {
				// Opens the exit confirmation that MyActivicy registers under isexit.
				MainGame.Dialog(MyActivicy.isexit);
				if (Menu.open) {
					tt.audio.playSfx("anjian");
				}
			}
		});
		
		// Each registered button must be attached as a child here.
		addChild(information);
		addChild(help);
		addChild(sfx);
		addChild(button_chuangguang);
		addChild(button_jingdian);
		addChild(button_more);
		addChild(button_exit);
	}
	
	@Override
	public void paint(Graphics g) {
		g.drawImage(im[0], 0,0, 0, 0, 1, 1, 0, -1);
	}
	

	@Override
	public void this_event(int id) {}

	@Override
	public void action_end(int id) {}

	@Override
	public void upDate() {}

	@Override
	public void child_event(int id, int event_id) {}

	@Override
	public boolean OnTouchReleased(int id, float x, float y) {return false;}

	@Override
	public boolean OnTouchPressed(int id, float x, float y) {return false;}

	@Override
	public boolean OnTouchMoved(int id, float x, float y) {return false;}

	@Override
	public boolean KeyReleased(int id, KeyEvent e) {return false;}

	@Override
	public boolean KeyPressed(int id, KeyEvent e) {return false;}

	@Override
	public void father_event(int id) {}

}
