/*
 * Creates the win, fail, pause and classic-mode win panels and registers each with t3.winMgr. It
 * hides all four and attaches them as children of one 800x480 container that draws nothing itself.
 * The static ids are how other windows reach a panel, as Success_jingdian does with
 * jingdian_success to hide itself.
 */
package com.wt.tanguoshizixiao;

import android.view.KeyEvent;

import com.wt.window.Graphics;
import com.wt.window.Window;
import com.wt.wtopengl.t3;

public class UI_SFP extends Window{//用于承载各种面板（胜利，失败，暂停） 并用于对面板的控制
	public static int success;
	public static int fail;
	public static int pause;
	public static int jingdian_success;
	public UI_SFP()
	{
		this.setSize(800,480);
		success=t3.winMgr.addWindow(new Success());
		fail=t3.winMgr.addWindow(new Fail());
		pause=t3.winMgr.addWindow(new Pause());
		jingdian_success=t3.winMgr.addWindow(new Success_jingdian());
		// Each panel is hidden straight after creation, so none is visible until it is shown by
		// its id.
		t3.winMgr.getWindow(pause).hide(true);
		t3.winMgr.getWindow(fail).hide(true);
		t3.winMgr.getWindow(success).hide(true);
		t3.winMgr.getWindow(jingdian_success).hide(true);
		this.addChild(fail);
		this.addChild(success);
		this.addChild(pause);
		this.addChild(jingdian_success);
	}
	@Override
	public void action_end(int action) {
		
	}

	@Override
	public void child_event(int event, int id) {
		
	}

	@Override
	public void father_event(int event) {
		
	}

	@Override
	public void paint(Graphics g) {
		
	}

	@Override
	public void this_event(int eventId) {
		
	}

	@Override
	public void upDate() {
		
	}

	@Override
	public boolean KeyPressed(int keyCode, KeyEvent event) {
		// Every input callback here returns false, unlike Success_jingdian, which returns true for
		// all of them.
		return false;
	}

	@Override
	public boolean KeyReleased(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public boolean OnTouchMoved(int id, float x, float y) {
		return false;
	}

	@Override
	public boolean OnTouchPressed(int id, float x, float y) {
		return false;
	}

	@Override
	public boolean OnTouchReleased(int id, float x, float y) {
		return false;
}}
