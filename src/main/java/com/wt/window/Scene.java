/*
 * Abstract full-screen scene window that turns window events into lifecycle calls: its own hide
 * and show become exit and enter, and its parent's hide and show become pause and resume.
 * Subclasses supply enter, exit, init, pause and resume, and showing a scene also gives it focus.
 */
package com.wt.window;

import com.wt.wtopengl.MainGame;

public abstract class Scene extends Window
{
	String d_name;//场景名字
	public Scene(String name) 
	{
		d_name=name;
		// Sized to the whole drawing buffer that MainGame reports.
		setSize(MainGame.d_bufWidth, MainGame.d_bufHeight);
		set_hide_action(ControlAction.control_hide);
		set_show_action(ControlAction.control_show);
		
	}

	public void show(boolean isTrans)
	{
		super.show(isTrans);
		set_state(WINDOW_STATE_FOCUS);
	}
	
	public String getName()
	{
		return d_name;
	}
	
	@Override
	public void child_event(int event,int son_handle) 
	{
		
	}
	@Override
	public void this_event(int event) 
	{
		// Hiding exits this scene and showing enters it.
		switch (event)
		{
		case WINDOW_EVENT_HIDE:
			exit();
			break;
		case WINDOW_EVENT_SHOW:
			enter();
			break;
		default:
			break;
		}
	}
	
	@Override
	public void father_event(int event) 
	{
		// The parent's hide and show pause and resume the scene.
		switch (event)
		{
		case WINDOW_EVENT_HIDE:
			pause();
			break;
		case WINDOW_EVENT_SHOW:
			resume();
			break;
		default:
			break;
		}
	}
	
	//进入场景
	public abstract void enter();
	//退出场景
	public abstract void exit();
	//场景初始化
	public abstract void init();
	
	public abstract void pause();
	public abstract void resume();
	
	
}
