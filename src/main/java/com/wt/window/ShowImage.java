/*
 * Window that draws one image, sized to that image, with the anchor at the image's centre. It
 * takes no input and reacts to no events.
 */
package com.wt.window;

import android.view.KeyEvent;

import com.wt.wtopengl.Image;

//显示图片就是显示一张图片或帧
public class ShowImage extends Window
{
	Image im;
	/**
	 * With no position argument, the window keeps whatever position Window starts with.
	 */
	public ShowImage(Image img)
	{
		im=img;
		// Size is taken from the image, so img must not be null.
		setSize(im.width(),im.getHeight());
		setAnchor(im.width()/2.0f,im.getHeight()/2.0f);
	}
	public ShowImage(float x,float y,Image img)
	{
		setPosition(x,y);
		im=img;
		setSize(im.width(),im.getHeight());
		setAnchor(im.width()/2.0f,im.getHeight()/2.0f);
	}


	@Override
	public void paint(Graphics g) 
	{
		g.drawImage(im,0,0,0,0,1,1,0,-1);
	}

	@Override
	public void upDate() 
	{
		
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
	public boolean OnTouchPressed(int id, float x, float y) 
	{
		return false;
	}

	@Override
	public boolean OnTouchMoved(int id, float x, float y) 
	{
		return false;
	}

	@Override
	public boolean OnTouchReleased(int id, float x, float y) 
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

}
