/*
 * Moves one tile image at constant speed along the angle toward its target. Once its travel time
 * is spent, it writes its type into map.map[row][line] and sets del so TXMgr drops it.
 */
package com.wt.tanguoshizixiao;

import com.wt.window.Graphics;
import com.wt.wtopengl.Image;
import com.wt.wtopengl.MainGame;
import com.wt.wtopengl.T3Math;

public class TX extends TX_Father{
	Image im;
	Map map;
	int row,line,type;
	float speed;
	float x,y,endx,endy;
	float vx,vy;
	int time;
	int overtime;
	public TX(float x,float y,float endx,float endy,int row,int line,float speed,int type,Map map)
	{
		this.x=x;
		this.y=y;
		this.endx=endx;
		this.endy=endy;
		this.speed=speed;
		this.type=type;
		this.map=map;
		time=0;
		// Travel time is distance over speed, truncated; e.g. distance 200 at speed 0.5 gives
		// overtime 400, which upDate compares against the sum of MainGame.lastTime() values.
		overtime=(int) (T3Math.getLength(x, y, endx, endy)/this.speed);
		float a=T3Math.getAngle(this.x,this.y,this.endx,this.endy);
		vx=(float) Math.cos(T3Math.DegToRad(a))*this.speed;
		vy=-(float) Math.sin(T3Math.DegToRad(a))*this.speed;
		this.endx=this.x;
		this.endy=this.y;
		// type is 1-based here: type 1 uses map.images[0], and type 0 would index -1.
		im=this.map.images[type-1];
		this.row=row;
		this.line=line;
	}
	public void paint(Graphics g)
	{
		g.drawImagef(im, x, y,0.5f,0.5f,1,1,0,-1);
	}
	public void upDate()
	{
		time+=MainGame.lastTime();
		if(time>=overtime)
		{
			x=endx;
			y=endy;
			this.map.map[row][line]=type;
			del=true;
			}
		else
		{
				x+=vx*MainGame.lastTime();
				y+=vy*MainGame.lastTime();
			}
	}
}
