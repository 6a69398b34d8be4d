/*
 * Game scene, sized 800x480, whose children are a BackGround window and a UI_SFP window, both
 * registered with the window manager. Its lifecycle hooks drive the game music. On enter, menu
 * music pauses and game music starts and loops, and the Pause music button is set to match
 * Menu.open. On pause, game music stops. On resume, game music restarts only when BackGround.ps is
 * clear and Menu.open is set.
 */
package com.wt.tanguoshizixiao;

import android.view.KeyEvent;

import com.wt.window.Graphics;
import com.wt.window.Scene;
import com.wt.window.StateButton;
import com.wt.wtopengl.t3;

public class MG extends Scene {
	
	
	/**
	 * Window-manager id of the UI_SFP window, returned by addWindow and then passed to addChild.
	 */
	public static int ui_sfp;
	
	
	public static final int STATE_GAME = 0;
	public static final int STATE_PAUSE = 1;
	public static final int STATE_SUCCESS = 2;
	public static final int STATE_FAIL = 3;
	
	/**
	 * Holds one of the STATE_* values; it is static, so it is shared across all instances.
	 */
	public static int state;

	public MG(String name) {
		super(name);
		
		
		this.setSize(800f, 480f);
		
		MG.this.addChild(t3.winMgr.addWindow(new BackGround()));
		
		ui_sfp = t3.winMgr.addWindow(new UI_SFP());
		MG.this.addChild(ui_sfp);
	}
	
	@Override
	public void init() {
		
	}

	
	@Override
	public void exit() {
		
	}
	@Override
	public void pause() {
		tt.audio.get("game").pause();
	}
	@Override
	public void resume() {
		// Game music stays stopped on resume while BackGround.ps is set or sound is off.
		if(!BackGround.ps && Menu.open)tt.audio.get("game").start();
	}
	
	@Override
	public void enter() {
		if(Menu.open){
			((StateButton)(t3.winMgr.getWindow(Pause.button_music))).setState(0);
			tt.audio.get("menu").pause();
			tt.audio.get("game").start();
			tt.audio.get("game").setLooping(true);
		}else{
			((StateButton)(t3.winMgr.getWindow(Pause.button_music))).setState(1);
		}
	}
	
	@Override
	public void paint(Graphics g) {
		
	}

	@Override
	public boolean OnTouchPressed(int id, float x, float y) {
			return false;
	}

	@Override
	public boolean OnTouchReleased(int id, float x, float y) {
			return false;
	}

	@Override
	public boolean OnTouchMoved(int id, float x, float y) {
			return false;
	}

	@Override
	public boolean KeyPressed(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public boolean KeyReleased(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public void upDate() {
		
	}
	@Override
	public void action_end(int id) {
		
	}

}
