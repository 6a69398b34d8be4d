/*
 * A spinning particle launched from (x,y) along an ASpeedTrack. Each upDate adds the track's
 * displacement at time 3 and turns the sprite 10 degrees.
 */
package com.wt.tanguoshizixiao;

import com.wt.window.Graphics;
import com.wt.wtopengl.Image;
import com.wt.wtopengl.Vector2;

import java.util.Random;

public class Texiao {
	int x=0,y=0,degree,rotate=0;
	int direction;//0代表向左 1代表向右
	ASpeedTrack d_track;
	Vector2 d_pos;
	Image im;
	Random random=new Random();
public Texiao(Image im,int x,int y)
{
	this.im=im;
	this.x=x;
	this.y=y;
	direction=Math.abs(random.nextInt()%2);
	degree=Math.abs(random.nextInt()%20)+70;
	// Launch angle: direction 1 gives 70 to 89 degrees, direction 0 gives 90 to 109.
	if(direction==0)degree=90+Math.abs(random.nextInt()%20);
	d_track=new ASpeedTrack();
	d_track.count(new Vector2(this.x,this.y), degree, 10);
}
public void paint(Graphics g)
{
	g.drawImage(this.im, x, y,im.getWidth()/2.0f,im.getHeight()/2.0f, 1.2f,1.2f, rotate%360,-1); 
}
public void upDate()
{
	Vector2 pos=d_track.upDatePos(3);
	this.x+=pos.d_x;
	this.y+=pos.d_y;
	rotate+=10;
	if(rotate>=360)rotate=0;
}
}
