/*
 * Loss window: three buttons go to the home dialog, back to scene "sc", or replay the current
 * level by reloading its map data and restarting game music. Its paint draws only the board and
 * the loss text, and every input handler returns true.
 */
package com.wt.tanguoshizixiao;

import android.view.KeyEvent;

import com.wt.window.Button;
import com.wt.window.ControlAction;
import com.wt.window.Graphics;
import com.wt.window.Window;
import com.wt.wtopengl.Image;
import com.wt.wtopengl.MainGame;
import com.wt.wtopengl.t3;

/**
 * Loss window. The final hide(false) builds it hidden, and BackGround shows it when the timer runs
 * out in level mode.
 */
public class Fail extends Window{
	Image[] fail_im;
	/**
	 * Button ids are static, so a second Fail would overwrite them.
	 */
	static public int button_chengjiu, button_select,button_replay;

	public Fail() {
		super();
		setSize(800,480);
		setPosition(0, 0);
		set_show_action(ControlAction.control_show);
		set_hide_action(ControlAction.control_hide);
		fail_im=new Image[5];
		fail_im[0]=t3.imgMgr.getImage("lose_board");
		fail_im[1]=t3.imgMgr.getImage("lose_word");
		fail_im[2]=t3.imgMgr.getImage("house");
		fail_im[3]=t3.imgMgr.getImage("select");
		fail_im[4]=t3.imgMgr.getImage("replay");
		
		button_chengjiu=t3.winMgr.addWindow(new Button(250, 380,59,58, fail_im[2]){
			public void down(int state) {
				// Passes MyActivicy.ismenu, where BackGround's house button passes ismenu1.
				MainGame.Dialog(MyActivicy.ismenu);
				if(Menu.open) tt.audio.playSfx("anjian");
			}
		});
		button_select = t3.winMgr.addWindow(new Button(400, 380,59,58, fail_im[3]) {
			public void down(int state) {
				t3.sceneMgr.getScene("sc").show(true);
				t3.sceneMgr.getScene("MainGame").hide(false);
				 t3.winMgr.getWindow(UI_SFP.fail).hide(true);
				 
				 if(Menu.open) tt.audio.playSfx("anjian");
			}
		});
		button_replay = t3.winMgr.addWindow(new Button(550, 380,59,58, fail_im[4]) {
			public void down(int state) {
			   // Hides itself through the id stored in UI_SFP.fail, then shows the map window
			   // again.
			   t3.winMgr.getWindow(UI_SFP.fail).hide(true);
			   t3.winMgr.getWindow(BackGround.MapFruit).show(true);
			   
				// Reloads level data through tt.bg.map; BackGround.level is 1-based here, so level
				// 0 would index -1 and throw.
				tt.bg.map.initMap(Map_Data.maps[BackGround.level-1]);
			   if(Menu.open)  {
				   // Rewinds before starting so the music plays from the beginning, matching the
				   // rewind on timeout.
				   tt.audio.get("game").seekTo(0);
				   tt.audio.get("game").start();
			   }
			  
			   if(Menu.open) tt.audio.playSfx("anjian");
			}
		});
		addChild(button_chengjiu);
		addChild(button_select);
		addChild(button_replay);
		hide(false);
	}

	public void child_event(int window_id, int eventID) {

	}

	public void father_event(int eventID) {

	}

	public void paint(Graphics g) {
		g.drawImage(fail_im[0], 145, 55, 0, 0, 1f, 1f, 0, -1);
		g.drawImage(fail_im[1], 253, 165, 0, 0, 1f, 1f, 0, -1);

	}

	public void this_event(int eventID) {

	}

	public void upDate() {

	}
	
	public boolean KeyPressed(int which,KeyEvent ev){
		
		return true;
	}
	
	public boolean KeyReleased(int which,KeyEvent ev){
		
		return  true;
	}
	
	public boolean OnTouchPressed(int which, float x,float y){
		
		return true;
	}
	
	public boolean OnTouchReleased(int which, float x,float y){
		
		return true;
	}
	
	public boolean OnTouchMoved(int which, float x,float y){
		
		return true;
	}
	public void action_end(int act_id){
		
	}

}
