/*
 * Tag button that fires its down hook once per tap. A press followed by a release, with no drag
 * beyond 10 units, sets a flag that the next upDate turns into a down call. By default, press and
 * release play the help show and hide actions.
 */
package com.wt.window;

import android.view.KeyEvent;

import com.wt.wtopengl.Image;

//标签按钮
public class TagButton extends Window
{
	Image im;
	int action_down,action_up;
	boolean move,down,found;
	float x,y;
	
	public TagButton(Image img,float x,float y,float width,float height)
	{
		setSize(width,height);
		setAnchor(width/2,height/2);
		setPosition(x, y);
		action_down=ControlAction.control_help_show1;
		action_up=ControlAction.control_help_hide1;
		down=false;
		move=false;
		found=false;
		im=img;
	}

	
	@Override
	public void paint(Graphics g) 
	{
		g.drawImage(im,0,0,0,0,1,1,0,-1);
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
		this.x=x;
		this.y=y;
		if(action_down!=-1)
		play_action(action_down,1.0f);
		down=true;
		return true;
	}

	@Override
	public boolean OnTouchMoved(int id, float x, float y) 
	{
		float d=10.0f;
		if(move==false)
		{
			// A press at (50,50) that moves to (55,62) has dy of 12, which is more than 10. The
			// touch becomes a drag, returns false and can no longer count as a tap.
			if(Math.abs(this.x-x)>d||Math.abs(this.y-y)>d)
			{
				
				move=true;
			}
			else
				return true;
		}
		return false;
	}

	@Override
	public boolean OnTouchReleased(int id, float x, float y) 
	{
		// A tap returns true, while a drag only plays the up action and returns false.
		if(down==true&&move==false)
		{
			found=true;
			if(action_up!=-1)
			play_action(action_up,1.0f);
			move=false;
			down=false;
			return true;
		}
		if(down)
		{
			if(action_up!=-1)
			play_action(action_up, 1.0f);
		}
		move=false;
		down=false;
		return false;
		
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
	public void down(int handle)
	{
		
	}
}
