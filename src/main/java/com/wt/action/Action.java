/*
 * Base class for timed animation steps. Each subclass carries a tag naming the property it
 * animates, a delay and a duration, and computes that property's value for a given elapsed time
 * into its own ActionDate.
 */
package com.wt.action;

import com.wt.wtopengl.Colour;
import com.wt.wtopengl.Vector2;

public abstract class Action {
	/**
	 * The tags are distinct bit flags so that ComboAction can OR them into one mask.
	 */
	public final static int ACTION_MOVE   = 1;//移动
	public final static int ACTION_SCALE  = 2;//缩放
	public final static int ACTION_ROTATE = 4;
	public final static int ACTION_COLOUR = 8;
	public final static int ACTION_ANCHOR = 16;//中心坐标
	
	public final static float DEFAULT_ROTATE = 0;
	public final static Vector2 DEFAULT_MOVE = new Vector2(0, 0);
	public final static Vector2 DEFAULT_SCALE = new Vector2(1, 1);
	public final static Vector2 DEFAULT_ANCHOR = new Vector2(0, 0);
	public final static Colour  DEFAULT_COLOUR = new Colour(0xFF,0XFF,0XFF,0XFF);//默认为白色不透明
	
	int d_tag;
	int d_delay;
	int d_duration;
	
	ActionDate d_actionVal;
	
	public abstract ActionDate countDate(final int runTime);//计算动作数据
	
	public void setDelay(int delay){
		d_delay = delay;
	}

	public void setDuration(int duration){
		d_duration = duration;	
	}
}
