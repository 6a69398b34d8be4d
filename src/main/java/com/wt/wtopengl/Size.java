/*
 * Width and height pair in float, used by Rect. add, sub, multiply and division work per component
 * and return a new Size, leaving both operands unchanged, while setW, setH, setWH and reset change
 * this object.
 */
package com.wt.wtopengl;

public class Size
{
	public float d_height;
	public float d_width;
	public Size(float width,float height)
	{
		setWH(width,height);
	}
	public Size(Size size)
	{
		setWH(size.d_width,size.d_height);
	}
	public Size()
	{
		setWH(0,0);
	}
	public void setW(float width)
	{d_width=width;}

	public void setH(float height)
	{d_height=height;}

    public float getW()
   {return d_width;}
    public float getH()
   {return d_height;}
	public void setWH(float width,float height)
	{
	  d_width = width;
	  d_height = height;
	}
	public Size add(Size size)
	{
		return new Size(d_width+size.d_width,d_height+size.d_height);
	}
	public Size sub(Size size)
	{
		return new Size(d_width-size.d_width,d_height-size.d_height);
	}
	public Size multiply(Size size)
	{
		return new Size(d_width*size.d_width,d_height*size.d_height);
	}
	public Size division(Size size)
	{
		// A zero width or height in the divisor gives an infinite or NaN component, not an
		// exception, since this is float division.
		return new Size(d_width/size.d_width,d_height/size.d_height);
	}
	public void reset()
	{
		d_height = 0;
		d_width = 0;
	}

	@Override
	public Size clone()
	{
        return new Size(this.d_width,this.d_height);
	}
	public boolean equal(Size size)
	{
		// Exact float comparison, with no tolerance.
		return d_width == size.d_width && d_height == size.d_height;
	}
}
