package com.wt.window;

import com.wt.wtopengl.MainGame;

/**
 * Base for full-screen scenes, sized to the whole drawing buffer, that map their own and parent
 * event codes onto enter, exit, pause and resume.
 */
public abstract class Scene extends Window
{
	String d_name;//场景名字
	public Scene(String name) 
	{
		d_name=name;
		setSize(MainGame.d_bufWidth, MainGame.d_bufHeight);
		set_hide_action(ControlAction.control_hide);
		set_show_action(ControlAction.control_show);
		
	}

	public void show(boolean isTrans)
	{
		super.show(isTrans);
		set_state(1);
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
		// Code 9 exits and code 10 enters this scene.
		switch (event)
		{
		case 9:
			exit();
			break;
		case 10:
			enter();
			break;
		default:
			break;
		}
	}
	
	@Override
	public void father_event(int event) 
	{
		// The parent's codes 9 and 10 pause and resume the scene.
		switch (event)
		{
		case 9:
			pause();
			break;
		case 10:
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
