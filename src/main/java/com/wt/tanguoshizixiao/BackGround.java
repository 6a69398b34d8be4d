/*
 * Main play screen window: it adds the pause and house buttons and the Map child, owns one
 * countdown timer held in static fields, and draws background, timer bar and score. upDate reads
 * the timer each frame, setting the bar scale while it runs and, on timeout, showing the fail or
 * success window and pausing game music. Static start, pause and resume let other code drive that
 * timer.
 */
package com.wt.tanguoshizixiao;

import android.view.KeyEvent;

import com.wt.window.Button;
import com.wt.window.Graphics;
import com.wt.window.Window;
import com.wt.wtopengl.Image;
import com.wt.wtopengl.MainGame;
import com.wt.wtopengl.t3;

public class BackGround extends Window {
	static public int MapFruit;
	public static int timeer_ID;
	Image[] im;
	boolean show = false;
	public static int level;
	public static int num_score;
	public static int pause;
	public static int reset;
	public static boolean ps;
	static float scale;//放大缩小比例

	Map map;

	public BackGround() {
		super();
		setSize(800, 480);
		// Registers this instance in tt.bg, through which Fail and Jiaocheng2 reach its map.
		tt.bg = this;
		im = new Image[10];
		im[0] = t3.imgMgr.getImage("menu_bg");
		im[1] = t3.imgMgr.getImage("gezi");
		im[2] = t3.imgMgr.getImage("time");
		im[3] = t3.imgMgr.getImage("time_di");
		im[4] = t3.imgMgr.getImage("time_font");
		im[5] = t3.imgMgr.getImage("score");
		im[6] = t3.imgMgr.getImage("numN");
		im[7] = t3.imgMgr.getImage("button_pause");
		im[9] = t3.imgMgr.getImage("house");
		
		pause = t3.winMgr.addWindow(new Button(752, 35,59,58, im[7]) {
			public void down(int which) {
				t3.winMgr.getWindow(UI_SFP.pause).show(true);
				t3.winMgr.getWindow(MapFruit).hide(true);
				BackGround.pause();
				if(Menu.open) tt.audio.get("game").pause();
				 ps=true;
				if(Menu.open) tt.audio.playSfx("anjian");
			}
		});
		reset = t3.winMgr.addWindow(new Button(672, 35,59,58, im[9]) {
			public void down(int which) {
				MainGame.Dialog(MyActivicy.ismenu1);
				// Unlike the pause button, this does not set ps or hide the map.
				BackGround.pause();
				if(Menu.open) tt.audio.get("game").pause();
				if(Menu.open) tt.audio.playSfx("anjian");
			}
		});
		MapFruit = t3.winMgr.addWindow(new Map());
		map = (Map) t3.winMgr.getWindow(MapFruit);


		addChild(MapFruit);

		addChild(pause);
		addChild(reset);

		// The timer id is static, so every static helper below acts on the timer requested by the
		// most recently built BackGround.
		timeer_ID = t3.timerMgr.request_timer();
	}


	@Override
	public void child_event(int window_id, int eventID) {

	}

	@Override
	public void father_event(int eventID) {

	}

	@Override
	public void paint(Graphics g) {
		g.drawImage(im[0], 0, 0, 0, 0, 1f, 1f, 0, -1);
		g.drawImage(im[1], 55, 40, 0, 0, 1f, 1f, 0, -1);
		g.drawImage(im[2], 10, 5, 0, 0, 1f, 1f, 0, -1);
		g.drawImage(im[3], 95, 10, 0, 0, 1f, 1f, 0, -1);
		// scale stretches the bar horizontally, so its drawn width tracks the timer's reverse
		// ratio.
		g.drawImage(im[4], 99, 9, 0, 0, scale, 1f, 0, -1);
		// Score is drawn only once Menu_BackGround.show is set, as Jiaocheng2 does when starting a
		// game.
		if(Menu_BackGround.show){
		 g.drawImage(im[5], 520, 5, 0, 0, 1f, 1f, 0, -1);
		 g.drawNumber(im[6], 645, 23,0.5f,0.5f, 1.1f,1.1f, 0.0f,num_score, 0, -1);
		}
		
	}

	@Override
	public void upDate() {
		if (t3.timerMgr.timer_isOvertime(timeer_ID)) {
			ps=true;
			// In level mode, running out of time is a loss. Any other mode shows the success window
			// instead.
			if(Map.mode==Map.MODE_LEVEL){
			t3.winMgr.getWindow(UI_SFP.fail).show(true);
			}else {
			t3.winMgr.getWindow(UI_SFP.jingdian_success).show(true);}
			
			// Cancels the timer once the timeout has been reported.
			t3.timerMgr.timer_cancel(timeer_ID);
			if(Menu.open) {
			// All audio calls sit behind Menu.open; the music is rewound to 0 so it restarts from
			// the beginning.
			tt.audio.playSfx(Map.mode==Map.MODE_LEVEL?"fial":"win");	
			tt.audio.get("game").pause();
			tt.audio.get("game").seekTo(0);
			
			}
		}else if(t3.timerMgr.timer_isRun(timeer_ID)){
			scale =t3.timerMgr.timer_getReverseRatio(timeer_ID);
		}
		

	}
	
	public static void start(int time){
		t3.timerMgr.timer_start(timeer_ID, time);
		scale=0;
	}
	
	public static void pause(){
		t3.timerMgr.timer_pause(timeer_ID);
		
	}
	public static void resume(){
		t3.timerMgr.timer_resume(timeer_ID);
		
	}
	
	public static int gettime(){
		return t3.timerMgr.timer_getReverseRunTime(timeer_ID);
		
	}
	
	public static int getTime(){
		// Integer division drops the remainder: a run time of 12345 gives 12.
		return t3.timerMgr.timer_getRunTime(timeer_ID)/1000;
		
	}

	@Override
	public boolean KeyPressed(int which, KeyEvent ev) {

		switch (which) {
		case KeyEvent.KEYCODE_BACK:
			// The back key does the same as the pause button, minus the click sound, and returns
			// true only for this key.
			t3.winMgr.getWindow(UI_SFP.pause).show(true);
			t3.winMgr.getWindow(MapFruit).hide(true);
			pause();
			 if(Menu.open) tt.audio.get("game").pause();
			 ps=true;
			return true;
		}
		return false;

	}

	@Override
	public boolean KeyReleased(int which, KeyEvent ev) {

		return false;
	}

	@Override
	public boolean OnTouchPressed(int which, float x, float y) {
	
		return false;
	}

	@Override
	public boolean OnTouchReleased(int which, float x, float y) {

		return true;
	}

	@Override
	public boolean OnTouchMoved(int which, float x, float y) {
		
		return true;
	}

	@Override
	public void action_end(int act_id) {
		
	}

	@Override
	public void this_event(int eventID) {
		
	}

}
