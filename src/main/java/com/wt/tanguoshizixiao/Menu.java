/*
 * Serves as the menu scene: it adds the menu background window and the about and help windows,
 * which start hidden. The static open flag decides whether menu music plays. It is also read by
 * Map before every sound effect. On entering the scene, the sound button shows state 0 and the
 * music loops when open is true, and state 1 otherwise. The back key opens the exit dialog.
 */
package com.wt.tanguoshizixiao;

import android.view.KeyEvent;

import com.wt.window.Graphics;
import com.wt.window.Scene;
import com.wt.window.StateButton;
import com.wt.wtopengl.t3;
import com.wt.wtopengl.MainGame;

public class Menu extends Scene {
	/**音乐效果打开为真*/
	public static boolean open = true;
	/**
	 * Holds the window id returned by addWindow, used later to show or hide the help window.
	 * Menu_about holds the same kind of id for the about window.
	 */
	public static int Menu_help;
	public static int Menu_about;
	public Menu(String name) {
		super(name);
		addChild(t3.winMgr.addWindow(new Menu_BackGround()));
		Menu_about = t3.winMgr.addWindow(new about());
		Menu_help = t3.winMgr.addWindow(new help());
		t3.winMgr.getWindow(Menu_about).hide(false);
		t3.winMgr.getWindow(Menu_help).hide(false);
		addChild(Menu_about);
		addChild(Menu_help);
	}

	@Override
	public void init() {
		
	}

	@Override
	public void pause() {
		// Pauses the menu music whether or not sound is on, while resume restarts it only when
		// open is true.
		tt.audio.get("menu")
		.pause();
	}

	@Override
	public void resume() {
		if(Menu.open) tt.audio.get("menu").start();
	}

	@Override
	public void exit() {
		
	}

	@Override
	public void enter() {
	     if(Menu.open){
	    	 ((StateButton)t3.winMgr.getWindow(Menu_BackGround.sfx)).setState(0);
	    	tt.audio.get("menu").start();
		    tt.audio.get("menu").setLooping(true);
	        }else{
	        	((StateButton)t3.winMgr.getWindow(Menu_BackGround.sfx)).setState(1);	
	        }
	}
	@Override
	public void action_end(int id) {
		
	}
	@Override
	public boolean OnTouchPressed(int id, float x, float y) {
		// Only prints the touch coordinates and consumes the event.
		System.out.println(x);
		System.out.println(y);
		return true;
	}
	@Override
	public boolean OnTouchMoved(int id, float x, float y) {
		
		return true;
	}
	@Override
	public boolean OnTouchReleased(int id, float x, float y) {
		
		return true;
	}
	@Override
	public boolean KeyPressed(int key, KeyEvent e) {
		if (key == KeyEvent.KEYCODE_BACK) {
			MainGame.Dialog(MyActivicy.isexit);
			return true;
		}
		return false;
	}
	@Override
	public boolean KeyReleased(int key, KeyEvent e) {
		
		return false;
	}
	@Override
	public void paint(Graphics gc) {
	}
	@Override
	public void upDate() {
		
	}

}
