/*
 * Abstract trajectory: subclasses set the launch state in count and return positions from
 * upDatePos, using the shared fields below.
 */
package com.wt.tanguoshizixiao;

import com.wt.wtopengl.Vector2;

public abstract class Track {
	/**
	 * Resets the vectors, the angle and the vertical start speed; d_g and d_power keep their
	 * values.
	 */
	public void init()
	{
		d_start=new Vector2();
		d_normal=new Vector2();
		d_v=new Vector2();
		d_degree=0;
		d_radians=0;
		d_viY=0;
		}
	public abstract void count(Vector2 start,float degree,float power); // 设置最初开始时的状态
	public abstract void normal();//正常化一个向量
	public abstract Vector2 upDatePos(float time);//更新得到当前的坐标
	float d_degree;  //游戏内度的大小
	float d_radians; //以弧度为单位
	float d_g; 		 //重力加速度的大小
	float d_power;	 //初速度的大小
	float d_viY;	 //初速度Y方向的大小
	Vector2 d_start;  //初始的位置
	Vector2 d_normal;  //单位向量
	Vector2 d_v; 	  //向量V
}
