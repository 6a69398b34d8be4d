/*
 * Axis-aligned rectangle stored as four float edges, with width and height derived as right minus
 * left and bottom minus top. Setting a size moves only the right and bottom edges, so the top-left
 * corner is the anchor for sizing, positioning and the constraint methods. offset and the
 * constrain methods change this object and return it for chaining, while getIntersection,
 * getPosition, getSize and clone return new objects.
 */
package com.wt.wtopengl;

public class Rect
{
	public float d_bottom;
	public float d_right;
	public float d_top;
	public float d_left;
	public Rect()
	{
		d_bottom=0;
		d_right=0;
		d_top=0;
		d_left=0;
	}

	public Rect(float left, float top, float right, float bottom)
	{
		d_left=left;
		d_top=top;
		d_right=right;
		d_bottom=bottom;
	}

	public Rect(Vector2 point,Size size)
	{
		d_top = point.d_y;
		d_bottom = (d_top + size.d_height);
		d_left = point.d_x;
		d_right = (d_left + size.d_width);
	}
	public Rect(Rect r)
    {
        d_top = r.d_top;
        d_bottom = r.d_bottom;
        d_left = r.d_left;
        d_right = r.d_right;
    }
	/**
	 * xd and yd are half extents: center (10,10) with 5 and 2 gives left 5, right 15, top 8 and
	 * bottom 12.
	 */
	public Rect(Vector2 center, float xd, float yd)
    {
        d_left = center.d_x-xd;
        d_top = center.d_y-yd;
        d_right = center.d_x+xd;
        d_bottom = center.d_y+yd;
    }
	public Vector2 getPosition(Vector2 v2)
	{
		// v2 is a fraction of the size: on (0,0,100,50) the input (0.5,0.5) gives (50,25).
		float x=d_left+(d_right-d_left)*v2.d_x;
		float y=d_top+(d_bottom-d_top)*v2.d_y;
		return new Vector2(x,y);
	}
	public Vector2 getPosition()
	{
		return new Vector2(d_left,d_top);
	}
	public float getWidth()
    {
	   return d_right - d_left;
    }


    public float getHeight()
    {
	    return d_bottom - d_top;
    }


    public Size getSize()
    { return new Size(getWidth(), getHeight()); }

    /**
     * 需要相应的进行修改成员变量的数值
     * @param size
     */
    public void setSize(Size size)
    { setWidth(size.d_width);setHeight(size.d_height);}

    /**
     * 需要相应的进行修改成员变量的数值
     * @param width
     */
    public void setWidth(float width)
    {d_right=d_left+width;}

    /**
     * 需要相应的进行修改成员变量的数值
     * @param height
     */
    public void setHeight(float height)
    {d_bottom=d_top+height;}
    /**
     * 设置矩形的开始位置，原始设计尺寸不变
     * @param point
     */
    public void setPosition(Vector2 point)
    {
	  // The size is read before moving the corner, because setting left and top alone would change
	  // the width and height.
	  Size size=getSize();
	  d_left=point.d_x;
	  d_top=point.d_y;
	  setSize(size);
    }
    public Rect getIntersection(Rect r)
    {
	    // Edges that only touch do not count as overlap, and no overlap yields an all-zero rect
	    // instead of null.
	    if (d_right > r.d_left && d_left < r.d_right && d_bottom > r.d_top && d_top < r.d_bottom)
	    {
	        Rect Intersectrect = new Rect();
	    	Intersectrect.d_left = d_left>r.d_left?d_left:r.d_left;
	    	Intersectrect.d_right =  d_right<r.d_right?d_right:r.d_right;
	    	Intersectrect.d_top = d_top>r.d_top?d_top:r.d_top;
	    	Intersectrect.d_bottom = d_bottom<r.d_bottom?d_bottom:r.d_bottom;
	        return Intersectrect;
	    }
	    else
	    {
	        return  new Rect(0.0f, 0.0f, 0.0f, 0.0f);
	    }
    }
    /**
     * 移动矩形，各边按偏移量平移
     * @param offset
     */
    public Rect offset(Vector2 offset)
    {
    	// Changes this rect in place and returns it, so a caller that needs the original must
    	// clone first.
    	this.d_left+=offset.d_x;
    	this.d_right+=offset.d_x;
    	this.d_top+=offset.d_y;
    	this.d_bottom+=offset.d_y;
    	return this;
    }
    public boolean isPointInRect(Vector2 point)
    {
	    // Left and top are inclusive, right and bottom exclusive, so on (0,0,10,10) the point
	    // (10,5) is outside.
	    if (d_left <= point.d_x && d_right > point.d_x && d_top <= point.d_y && d_bottom > point.d_y)
	    {
	        return true;
	    }
	    else
	    {
	        return false;
	    }
    }

    /**
     * 限制矩形的最大宽度高度，左上角位置不变
     * @param maxSize
     * @return this
     */
    public Rect constrainSizeMax(Size maxSize)
    {
	    if(getWidth()>maxSize.d_width)
	    {
	    	setWidth(maxSize.d_width);
	    }
	    if(getHeight()>maxSize.d_height)
	    {
	    	setHeight(maxSize.d_height);
	    }
        return this;
    }

    /**
     * 限制矩形的最小宽度高度，左上角位置不变
     * @param minSize
     * @return this
     */
    public Rect constrainSizeMin(Size minSize)
    {
	    if(getWidth()<minSize.d_width)
	    {
	    	setWidth(minSize.d_width);
	    }
	    if(getHeight()<minSize.d_height)
	    {
	    	setHeight(minSize.d_height);
	    }
        return this;
    }
    public Rect constrainSize(Size max,Size min)
    {
    	// The size is captured once and max is tested before min for each axis; when min exceeds
    	// max, the result depends on which bound the old size broke.
    	Size rectSize=getSize();
	    if(rectSize.d_width>max.d_width)
	    {
	    	setWidth(max.d_width);
	    }
	    else if(rectSize.d_width<min.d_width)
	    {
	    	setWidth(min.d_width);
	    }
	    if(rectSize.d_height>max.d_height)
	    {
	    	setHeight(max.d_height);
	    }
	    else if(rectSize.d_height<min.d_height)
	    {
	    	setHeight(min.d_height);
	    }
        return this;
    }
    @Override
    public Rect clone()
    {
        return new Rect(this);
    }

    public boolean equal(Rect r)
    {return (d_left==r.d_left)&&(d_top==r.d_top)&&(d_right==r.d_right)&&(d_bottom==r.d_bottom);}
    public boolean unequal(Rect r)
    {return (d_left!=r.d_left)||(d_top!=r.d_top)||(d_right!=r.d_right)||(d_bottom!=r.d_bottom);}

}
