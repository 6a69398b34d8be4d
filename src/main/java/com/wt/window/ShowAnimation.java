/*
 * Window that plays a looping frame animation around its position, with the anchor at its centre.
 * Two constructors build a new frame sequence from the given images and split the total delay
 * evenly between them. The third plays an existing sequence by id. paint and upDate pass drawing
 * and timing to the FrameAnimation.
 */
package com.wt.window;

import android.view.KeyEvent;

import com.wt.wtopengl.FrameAnimation;
import com.wt.wtopengl.FrameSequence;
import com.wt.wtopengl.Image;
import com.wt.wtopengl.t3;

//显示动画，实际就是播放帧动画
public class ShowAnimation extends Window
{
	FrameAnimation fa;
	public ShowAnimation(float x,float y,float width,float height,int delay,Image... img)
	{
		setAnchor(width/2,height/2);
		setPosition(x,y);
		setSize(width,height);
		fa=new FrameAnimation();
		FrameSequence fs=t3.frameMgr.createFrameSequence();
		for(int i=0;i<img.length;i++)
		{
			// This is integer division: a delay of 1000 over 3 images gives each frame 333, so one
			// loop lasts 999. With no images the loop does not run and the sequence stays empty.
			fs.addFrame(delay/img.length, img[i]);
		}
		fa.setMode(FrameAnimation.MODE_LOOP);
		fa.playFrameSequence(fs.getId());
	}
	public ShowAnimation(float x,float y,int delay,Image... img)
	{
		// Size and anchor come from the first image, so at least one image is needed; an empty
		// list throws ArrayIndexOutOfBoundsException.
		setAnchor(img[0].width()/2.0f,img[0].height()/2.0f);
		setPosition(x,y);
		setSize(img[0].width(),img[0].height());
		fa=new FrameAnimation();
		FrameSequence fs=t3.frameMgr.createFrameSequence();
		for(int i=0;i<img.length;i++)
		{
			fs.addFrame(delay/img.length, img[i]);
		}
		fa.setMode(FrameAnimation.MODE_LOOP);
		fa.playFrameSequence(fs.getId());
	}
	public ShowAnimation(float x,float y,float width,float height,int frameSequence)
	{
		setAnchor(width/2,height/2);
		setPosition(x,y);
		setSize(width,height);
		fa=new FrameAnimation();
		fa.setMode(FrameAnimation.MODE_LOOP);
		// frameSequence is an id of the kind FrameSequence.getId returns, and no new sequence is
		// built here.
		fa.playFrameSequence(frameSequence);
	}


	@Override
	public void paint(Graphics g) 
	{
		fa.paint(g,0,0,0,0,1,1,0,-1);
	}

	@Override
	public void upDate() 
	{
		fa.upDate();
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
