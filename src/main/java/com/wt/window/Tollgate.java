/*
 * Invisible touch area that fires its down hook once per tap, deferred to the next upDate. Unlike
 * TagButton, any move event at all cancels the tap, and every touch call returns true. Press and
 * release play the button actions. setDownAction and setUpAction can replace these only with ids
 * that t3.cactMgr contains.
 */
package com.wt.window;

import android.view.KeyEvent;

import com.wt.wtopengl.t3;

public class Tollgate extends Window
{
	int action_down,action_up;
	boolean move,down,found;
	
	public Tollgate(float x,float y,float width,float heigth)
	{
		setSize(width, heigth);
		action_down=ControlAction.button_down_action;
		action_up=ControlAction.button_up_action;
		down=false;
		move=false;
		found=false;
		setAnchor(width/2,heigth/2);
		setPosition(x, y);
	}

	/**
	 * Draws nothing; only the touch area given by size and anchor matters.
	 */
	@Override
	public void paint(Graphics g) 
	{
		
	}

	@Override
	public void upDate() 
	{
		if(found)
		{
			down(d_handle);
			found=false;
		}
	}

	@Override
	public boolean OnTouchPressed(int id, float x, float y) 
	{
		if(action_down!=-1)
		play_action(action_down,1.0f);
		down=true;
		return true;
	}

	@Override
	public boolean OnTouchMoved(int id, float x, float y) 
	{
		move=true;
		return true;
	}

	@Override
	public boolean OnTouchReleased(int id, float x, float y) 
	{
		if(down==true&&move==false)
		{
			found=true;
		}
		if(down)
		{
			if(action_up!=-1)
			play_action(action_up,1.0f);
		}
		move=false;
		// Both flags reset so the next press starts a fresh tap.
		down=false;
		return true;
	}

	@Override
	public boolean KeyPressed(int keyCode, KeyEvent event) 
	{
		return false;
	}

	@Override
	public boolean KeyReleased(int keyCode, KeyEvent event) 
	{
		return false;
	}

	@Override
	public void this_event(int event) 
	{
		
	}

	@Override
	public void father_event(int event) 
	{
		
	}

	@Override
	public void child_event(int event, int son_handle) 
	{
		
	}
	@Override
	public void action_end(int action_id) 
	{
		
	}
	public void setDownAction(int action)
	{
		if(t3.cactMgr.contain(action))
		{
			action_down=action;
		}
	}
	public void setUpAction(int action)
	{
		if(t3.cactMgr.contain(action))
		{
			action_up=action;
		}
	}
	public void down(int handle)
	{
		
	}

}
