/*
 * An image button built on Window that plays configurable combo actions on press, move and
 * release. The click is not delivered from the touch handler: a release strictly inside the
 * button's local bounds sets found, and the next upDate calls down(d_handle) and clears the flag.
 * Subclasses override down to react to clicks. Action ids come from the ControlAction statics; any
 * id left at -1 is skipped.
 */
package com.wt.window;

import android.view.KeyEvent;

import com.wt.wtopengl.Image;
import com.wt.wtopengl.t3;

public class Button extends Window{
	Image im;
	int action_down, action_move, action_up;
	boolean down, move, found;
	float x, y;
	
	public Button(float x, float y, float width, float height, Image im){
		// The anchor is half the given size; a 100x40 button gets anchor (50, 20).
		setAnchor(width/2, height/2);
		setPosition(x, y);
		setSize(width, height);
		this.im = im;
		// These stay -1 unless a ControlAction was constructed first, and -1 means no action is
		// played.
		action_down = ControlAction.button_down_action;
		action_move = ControlAction.button_move_action;
		action_up   = ControlAction.button_up_action;
		down = false;
		found = false;
	}
	
	public Button(float x, float y, Image im){
		setAnchor(im.width()/2.0f, im.height()/2.0f);
		setPosition(x, y);
		setSize(im.width(), im.height());
		this.im = im;
		action_down = ControlAction.button_down_action;
		action_move = ControlAction.button_move_action;
		action_up   = ControlAction.button_up_action;
		down = false;
		found = false;
	}

	/**
	 * Click hook, empty here; upDate calls it after a release inside the bounds.
	 */
	public void down(int handle){}

	@Override
	public void paint(Graphics g) {
		// Draws at the local origin with no anchor offset, unit scale and no rotation; argb -1 has
		// every channel bit set.
		g.drawImage(im, 0, 0, 0, 0, 1, 1, 0, -1);
	}

	@Override
	public void upDate() {
		if(found){
			down(d_handle);
			found = false;
		}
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
	public boolean OnTouchMoved(int id, float x, float y) {
		// The move action is started only while no action is playing, so a stream of move events
		// does not restart it.
		if(!isPlayActoin() && action_move!=-1)
			play_action(action_move, 1);
		if(down){
			// Comparisons are strict, so a point exactly on an edge counts as outside and returns
			// false.
			if(x > 0 && x < width() &&
					y > 0 && y < height()){
				move = true;
				return true;
			}else{
				return false;
			}
		}
		return false;
	}

	@Override
	public boolean OnTouchPressed(int id, float x, float y) {
		this.x = x;
		this.y = y;
		down = true;
		if(action_down != -1)
			play_action(action_down, 1);
		// The press is always consumed; no bounds check is made here.
		return true;
	}

	@Override
	public boolean OnTouchReleased(int id, float x, float y) {
		// A release with no matching press is ignored and not consumed.
		if(!down)
			return false;
		else{
			if(down){
				if(x > 0 && x < width() &&
						y > 0 && y < height()){
					found = true;
				}
				// The up action plays whether or not the release was inside, so only found depends
				// on the bounds.
				if(action_up!=-1)
					play_action(action_up, 1);
			}
			// Both flags reset so the next gesture starts clean.
			down = false;
			move = false;
			return true;
		}
	}

	public void setDownAction(int aid){
		// Ids unknown to t3.cactMgr are rejected and the current action is kept.
		if(t3.cactMgr.contain(aid))
			action_down = aid;
	}
	
	public void setUpAction(int aid){
		if(t3.cactMgr.contain(aid))
			action_up = aid;
	}
}
