/*
 * Mutable record of one touch pointer: id, position, movement, size and a TOUCH_STATE_ code. Both
 * constructors start in TOUCH_STATE_DEL with zero movement and size; the no-argument one uses id
 * -1.
 */
package com.wt.wtopengl;

public class TouchInfo {
	public int		id;
	public float	x;
	public float	y;
	public float	move_x;
	public float	move_y;
	public float	size;
	public int		state;

	public static final int	TOUCH_STATE_DOWN=0;
	public static final int	TOUCH_STATE_MOVE=1;
	public static final int	TOUCH_STATE_UP=2;
	public static final int	TOUCH_STATE_DEL=3;
	public TouchInfo(int id,float x,float y){
		this.id	= id;
		this.x	= x;
		this.y	= y;
		move_x	= 0.0f;
		move_y	= 0.0f;
		size	= 0.0f;
		state	= TOUCH_STATE_DEL;
	}
	
	public TouchInfo(){
		id		= -1;
		x		= 0.0f;
		y		= 0.0f;
		move_x	= 0.0f;
		move_y	= 0.0f;
		size	= 0.0f;
		state	= TOUCH_STATE_DEL;
	}
	
};
