/*
 * Window subclass with every callback empty: it paints and updates nothing, and each key and touch
 * handler returns false, so no event is consumed here.
 */
package com.wt.window;

import android.view.KeyEvent;

public class ControlLayer extends Window{

	@Override
	public boolean KeyPressed(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public boolean KeyReleased(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public void action_end(int aid) {		
	}

	@Override
	public void this_event(int eid) {		
	}

	@Override
	public void child_event(int cid, int eid) {		
	}

	@Override
	public void father_event(int eid) {		
	}

	@Override
	public void upDate() {
		
	}

	@Override
	public void paint(Graphics g) {		
	}

	@Override
	public boolean OnTouchMoved(int id, float cur_x, float cur_y) {
		return false;
	}

	/**
	 * Returning false leaves the press unclaimed.
	 */
	@Override
	public boolean OnTouchPressed(int id, float cur_x, float cur_y) {
		return false;
	}

	@Override
	public boolean OnTouchReleased(int id, float cur_x, float cur_y) {
		return false;
	}
}
