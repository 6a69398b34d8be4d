/*
 * Registry that hands out integer handles as indices into a vector of windows. Removed slots are
 * set to null and their indices are queued for reuse. Handles of the windows still present do not
 * change, and a freed handle goes to the next added window.
 */
package com.wt.window;

import com.wt.wtopengl.log;

import java.util.LinkedList;
import java.util.Vector;

//窗口管理器，管理所有的窗口
public class WindowMgr
{
	Vector<Window> d_window;
	LinkedList<Integer> d_null_window;
	public WindowMgr()
	{
		d_window=new Vector<Window>(100);
		d_null_window=new LinkedList<Integer>();
	}
	public int addWindow(Window window)
	{
		int handle=-1;
		if(window!=null)
		{
			if(window.d_handle==-1)
			{
				if(d_null_window.size()>0)
				{
					// Reuse example: with handles 0 to 2 and handle 1 removed, the next window
					// gets 1 instead of 3.
					handle=d_null_window.get(0);
					window.d_handle=handle;
					d_window.set(d_null_window.get(0),window);
					d_null_window.remove(0);
				}
				else
				{
					handle=d_window.size();
					window.d_handle=handle;
					d_window.add(window);
				}
				return handle;
			}
			log.e("handle null and void!!!");
		}
		log.e("NULL Window!!!!");
		return handle;
	}
	public Window getWindow(int handle)
	{
		Window window;
		// A handle outside the vector makes Vector.get throw, and a freed slot returns null.
		window=d_window.get(handle);
		if(window==null)
			log.e("not found handle:"+handle+"window!!!!");
		return window;
			
	}
	public void removeWindow(int handle)
	{
		Window window;
		window=d_window.get(handle);
		if(window!=null)
		{
			// The delete event reaches the window before its slot is cleared.
			window.event_signal(Window.WINDOW_EVENT_DELETE);
			d_window.set(handle,null);
			d_null_window.add(handle);
		}
	}

}
