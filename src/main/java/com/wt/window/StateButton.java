/*
 * Button that cycles through one image per state. Each tap released inside its bounds moves the
 * state forward by one, wrapping to 0 after the last image, and then calls the state_change hook
 * for subclasses. Touch input only sets flags; the state change happens on the next upDate call.
 * Press, move and release each play a control action when one is set.
 */
package com.wt.window;

import android.view.KeyEvent;

import com.wt.wtopengl.Image;
import com.wt.wtopengl.t3;

//状态按钮，按钮会有两种&以上的状态
public class StateButton extends Window
{
	Image im[];
	int action_down,action_up,action_move;
	boolean move,down,found;
	/**
	 * Index into im of the image shown, kept below im.length.
	 */
	int state;
	float x,y;
	public StateButton(float x,float y,float width,float height,Image... img)
	{
		im=img;
		state=0;
		setAnchor(width/2,height/2);
		setPosition(x,y);
		setSize(width,height);
		this.im=img;
		action_down=ControlAction.button_down_action;
		action_move=ControlAction.button_move_action;
		action_up=ControlAction.button_up_action;
		down=false;
		found=false;
	}
	public StateButton(float x,float y,Image... img)
	{
		setSize(img[0].width(),img[0].height());
		im=img;
		setAnchor(img[0].width()/2.0f, img[0].height()/2.0f);
		setPosition(x, y);
		state=0;
		action_down=ControlAction.button_down_action;
		action_move=ControlAction.button_move_action;
		action_up=ControlAction.button_up_action;
		down=false;
		found=false;

	}

	@Override
	public void paint(Graphics g) 
	{
		if(im!=null)
		g.drawImage(im[state],0,0,0,0,1,1,0,-1);
	}

	@Override
	public void upDate() 
	{
		if(found)
		{
			// With three images, state 2 becomes 3, which is not below 3, so it wraps to 0.
			state++;
			if(state>=im.length)
			{
				state=0;
			}
			state_change(d_handle);
			found=false;
		}
	}

	@Override
	public boolean OnTouchPressed(int id, float x, float y) 
	{
		this.x=x;
		this.y=y;
		down=true;
		if(action_down!=-1)
			play_action(action_down, 1.0f);
		return true;
	}

	@Override
	public boolean OnTouchMoved(int id, float x, float y) 
	{
		// The move action starts only when no action is playing, so repeated move events do not
		// restart it.
		if(!isPlayActoin())
		{
			if(action_move!=-1)
				play_action(action_move, 1.0f);
		}
		// Bounds are exclusive: a point exactly on the edge, at 0 or at width(), counts as
		// outside.
		if(down&&x>0&&x<width()&&y>0&&y<height())
		{
			move=true;
			return true;
		}
			
		return false;
	}

	@Override
	public boolean OnTouchReleased(int id, float x, float y) 
	{
		if(down==false) return false;
		if(down==true)
		{
			if(x>0&&x<width()&&y>0&&y<height())
			{
				found=true;
			}
			if(action_up!=-1)
				play_action(action_up, 1.0f);
		}
		down=false;
		move=false;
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
	public void state_change(int handle)
	{
		
	}
	@Override
	public int state()
	{
		return state;
	}
	public void setState(int state)
	{
		this.state=state;
		// An index at or past the image count resets to 0.
		if(state>=im.length)
			this.state=0;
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

}
