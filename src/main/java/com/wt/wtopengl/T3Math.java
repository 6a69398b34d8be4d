/*
 * Float helpers for plane geometry and uniform acceleration: distances by Pythagoras, degree and
 * radian conversion, a 0 to 360 degree direction from one point to another, the next power of two,
 * and kinematics formulas that solve for one of displacement, acceleration, time or velocity from
 * the others.
 */
package com.wt.wtopengl;

public class T3Math {
	public static float getLength(float x, float y)
	{
		return (float)Math.sqrt((x*x)+(y*y));
	}
	//返回两点间长度
	public static float getLength(Vector2 src, Vector2 dst)
	{
		return getLength(dst.d_x-src.d_x, dst.d_y-src.d_y);
	}
	public static float getLength(float x1, float y1, float x2, float y2)
	{
		return getLength(x2-x1, y2-y1);
	}
	public static float DegToRad(float d)
	{
		// 0.017453292 is pi/180, so 180 degrees gives about 3.14159.
		return (d*0.017453292f);
	}

	public static float RadToDeg(float r)
	{
		return (r*57.29578f);
	}
	public static float getAngle(Vector2 src, Vector2 dst)
	{
		float a=0.0f;
		float x=Math.abs(src.d_x-dst.d_x);
		float y=Math.abs(src.d_y-dst.d_y);
		if(x==0&&y==0)a=0.0f;
		else
		{
			// asin of |dy| over the distance gives the acute angle to the x axis, 0 to 90; the
			// branches place it: dst at smaller x and smaller y gives 180-a, smaller x otherwise
			// 180+a, larger y with x not smaller gives 360-a, else a. A point straight at smaller
			// y gives 90, straight at smaller x gives 180.
			a=RadToDeg((float)Math.asin(y/Math.sqrt((x*x)+(y*y))));
			if(dst.d_x<src.d_x)
			{
				if(dst.d_y<src.d_y)//左上角
					a=180.0f-a;
				else
					a+=180.0f;
			}
			else
			{
				if(dst.d_y>src.d_y)
					a=360.0f-a;
			}
		}
		return a;
	}
	/**
	 * Same quadrant logic as the Vector2 overload, with (x1,y1) as source and (x2,y2) as
	 * destination.
	 */
	public static float getAngle(float x1,float y1,float x2, float y2)
	{
		float a=0.0f;
		float x=Math.abs(x1-x2);
		float y=Math.abs(y1-y2);
		if(x==0&&y==0)a=0.0f;
		else
		{
			a=RadToDeg((float)Math.asin(y/Math.sqrt((x*x)+(y*y))));
			if(x2<x1)
			{
				if(y2<y1)//左上角
					a=180.0f-a;
				else
					a+=180.0f;
			}
			else
			{
				if(y2>y1)
					a=360.0f-a;
			}
		}
		return a;
	}
	public static int getNextPowerOf2(float xStart)
	{
		// Returns the smallest power of two not below xStart, e.g. 5.0 gives 8; any value at or
		// below 1 gives 1.
		int start=1;
		while (start<xStart) start<<=1;
		return start;
	}
	/*
	 * s = (Vt+V0)/2*t
	 */
	//得到位移+初速度+时间==>加速度 or 得到初速度+时间+加速度==>位移
	public static float getOne_a(float v0,float xLength,float t)
	{
		// Rearranges x = v0*t + a*t*t/2 for a, e.g. v0 0, x 8, t 2 gives 4; t of zero divides by
		// zero.
		return (xLength-v0*t)*2/(t*t);
	}
	public static float getOne_x(float v0,float t,float a)
	{
		return v0*t+0.5f*a*t*t;
	}
	//得到初速度+末速度+时间==>加速度
	public static float getTwo_a(float v0,float v1,float t)
	{
		return (v1-v0)/t;
	}
	//得到初速度+末速度+时间==>位移
	public static float getTwo_x(float v0,float vt,float t)
	{
		// Average of the two speeds times time, e.g. 2 and 6 over 3 give 12.
		return (vt+v0)*0.5f*t;
	}
	//得到初速度+末速度+加速度==>时间
	public static float get_t(float v0,float vt,float a)
	{
		// A zero a yields an infinite or NaN float, not an exception.
		return (vt-v0)/a;
	}
	//得到初速度+时间+加速度==>末速度
	public static float get_vf(float vi,float a,float t)
	{
		return vi+a*t;
	}
	//得到末速度+时间+加速度==>初速度
	public static float get_vi(float vf,float a,float t)
	{
		return vf-a*t;
	}
	public T3Math(){}
}
