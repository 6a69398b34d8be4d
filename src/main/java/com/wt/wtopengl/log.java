/*
 * Wraps android.util.Log with one fixed tag. The overloads that take a level skip any message
 * whose level is below the threshold set by setLevel, and the single-argument forms always log.
 */
package com.wt.wtopengl;

import android.util.Log;

public class log
{
	final static String tag = "debug";
	
	/**
	 * Defaults to 0, so before setLevel is called any non-negative level is logged.
	 */
	static int d_level;

	public static void v(String s)
	{
		Log.v(tag, s);
	}
	
	public static void d(String s)
	{
		Log.d(tag, s);
	}
	
	public static void i(String s)
	{
		Log.i(tag, s);
	}
	
	public static void w(String s)
	{
		Log.w(tag, s);
	}
	
	public static void e(String s)
	{
		Log.e(tag, s);
	}
	
	public static void v(int level, String s)
	{
		if (level >= d_level)
		{
			Log.v(tag, s);
		}
	}
	
	public static void d(int level, String s)
	{
		if (level >= d_level)
		{
			Log.d(tag, s);
		}
	}
	
	public static void i(int level, String s)
	{
		if (level >= d_level)
		{
			Log.i(tag, s);
		}
	}
	
	public static void w(int level, String s)
	{
		if (level >= d_level)
		{
			Log.w(tag, s);
		}
	}
	
	public static void e(int level, String s)
	{
		if (level >= d_level)
		{
			Log.e(tag, s);
		}
	}
	
	public static void setLevel(int level)
	{
		d_level = level;
	}
}
