/*
 * Builds a full-screen 800x480 win panel with a home button and a replay button, each registered
 * in t3.winMgr and attached as a child. Each frame, paint reads the shared BackGround.num_score,
 * so the score shown is whatever the game holds at that moment. Replay hides the window registered
 * as UI_SFP.jingdian_success, reinitialises tt.bg.map and sets that score back to zero.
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

public class Success_jingdian extends Window{
	/**
	 * Image slots by index: 0 board, 1 title word, 2 home button, 3 replay button, 4 score label,
	 * 5 digit image handed to drawNumber.
	 */
	Image im[];
	public static  int button_replay;
	public static  int button_house;
	public Success_jingdian(){
		this.setSize(800,480);
		this.setPosition(0,0);
		set_show_action(ControlAction.control_show);
		set_hide_action(ControlAction.control_hide);
		im=new Image[6];
		im[0]=t3.imgMgr.getImage("win_board");
		im[1]=t3.imgMgr.getImage("win_word");
		im[2]=t3.imgMgr.getImage("house");
		im[3]=t3.imgMgr.getImage("replay");
		im[4]=t3.imgMgr.getImage("win_score");
		im[5]=t3.imgMgr.getImage("win_numN");
		button_house=t3.winMgr.addWindow(new Button(280,400,59,58,im[2]){
			public void down(int id) {
				MainGame.Dialog(MyActivicy.ismenu3);
				if(Menu.open)tt.audio.playSfx("anjian");
			}
		});
		button_replay=t3.winMgr.addWindow(new Button(520,400,59,58,im[3]){
			public void down(int id){
				// The steps run in this order: hide the panel, rebuild the board, zero the score,
				// then rewind the "game" audio to 0 and start it. The music and the key sound play
				// only when Menu.open.
				t3.winMgr.getWindow(UI_SFP.jingdian_success).hide(true);
				tt.bg.map.init();
				BackGround.num_score=0;
				if(Menu.open){tt.audio.get("game").seekTo(0);tt.audio.get("game").start();}
				if(Menu.open)tt.audio.playSfx("anjian");	
				}
		});
		
		this.addChild(button_house);
		this.addChild(button_replay);
		}
	@Override
	public void action_end(int action)
	{
		
	}

	@Override
	public void child_event(int event, int id) {
		
	}

	@Override
	public void father_event(int event) {
		
	}

	@Override
	public void paint(Graphics g) {
		g.drawImagef(im[0],400,240,0.5f,0.5f,1,1,0,-1);
		g.drawImagef(im[1],400,180,0.5f,0.5f,1,1,0,-1);
		g.drawImagef(im[4],300,310,0.5f,0.5f,1,1,0,-1);
		g.drawNumber(im[5],440,310,0.5f,0.5f,1.1f,1.1f,0,BackGround.num_score,0,-1);
	}

	@Override
	public void this_event(int eventId) {
		
	}

	@Override
	public void upDate() {
		
	}

	@Override
	public boolean KeyPressed(int keyCode, KeyEvent event) {
		return true;
	}

	@Override
	public boolean KeyReleased(int keyCode, KeyEvent event) {
		return true;
	}

	@Override
	public boolean OnTouchMoved(int id, float x, float y) {
		return true;
	}

	@Override
	public boolean OnTouchPressed(int id, float x, float y) {
		return true;
	}

	@Override
	public boolean OnTouchReleased(int id, float x, float y) {
		return true;
}}
