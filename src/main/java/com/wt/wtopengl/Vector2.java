/*
 * Mutable 2D float vector: setters, Abs and reset change the instance in place, while add, sub,
 * multiply, division and clone return new Vector2 objects and leave both operands unchanged.
 */
package com.wt.wtopengl;

public class Vector2
{
	/**
	 * Shared instances whose fields are public, so a setter called on one changes the value seen
	 * by every holder.
	 */
	public static Vector2 ZERO = new Vector2();
	public static Vector2 ONE = new Vector2(1.0F, 1.0F);
	
	public static final Vector2 ZeroVector2 = new Vector2();
	
	public float d_x;
	
	public float d_y;
	
	public Vector2(float x, float y)
	{
		setXY(x, y);
	}
	
	public Vector2(Vector2 v)
	{
		setXY(v.d_x, v.d_y);
	}
	
	public Vector2()
	{
		setXY(0, 0);
	}
	
	public void setX(float x)
	{
		this.d_x = x;
	}
	
	public void setY(float y)
	{
		this.d_y = y;
	}
	
	public void setXY(float x, float y)
	{
		this.d_x = x;
		this.d_y = y;
	}
	
	public void setXY(Vector2 v)
	{
		this.d_x = v.d_x;
		this.d_y = v.d_y;
	}
	
	public float getX()
	{
		return d_x;
	}
	
	public float getY()
	{
		return d_y;
	}
	
	public void Abs()
	{
		d_x = Math.abs(d_x);
		d_y = Math.abs(d_y);
	}
	
	/**
	 * True only when both components are at least the given ones, e.g. (3,5) against (3,4) is true
	 * but against (4,1) is false.
	 */
	public boolean Max(float x, float y)
	{
		return this.d_x >= x && this.d_y >= y;
	}
	
	public boolean Min(float x, float y)
	{
		return this.d_x <= x && this.d_y <= y;
	}
	
	public boolean Max(Vector2 v)
	{
		return (d_x >= v.d_x && d_y >= v.d_y);
	}
	
	public boolean Min(Vector2 v)
	{
		return (d_x <= v.d_x && d_y <= v.d_y);
	}
	
	public Vector2 add(Vector2 v)
	{
		return new Vector2(d_x + v.d_x, d_y + v.d_y);
	}
	
	public Vector2 sub(Vector2 v)
	{
		return new Vector2(d_x - v.d_x, d_y - v.d_y);
	}
	
	public Vector2 multiply(Vector2 v)
	{
		return new Vector2(d_x * v.d_x, d_y * v.d_y);
	}
	
	public Vector2 division(Vector2 v)
	{
		// Componentwise float division, so a zero component gives Infinity or NaN instead of
		// throwing.
		return new Vector2(d_x / v.d_x, d_y / v.d_y);
	}
	
	public boolean equal(Vector2 v)
	{
		// Exact float comparison with no tolerance.
		return (d_x == v.d_x && d_y == v.d_y);
	}
	
	public void reset()
	{
		d_x = d_y = 0;
	}
	
	public Vector2 clone()
	{
		return new Vector2(d_x, d_y);
	}
	
	public String toString()
	{
		return "d_x : " + d_x + " d_y : " + d_y;
	}
}
