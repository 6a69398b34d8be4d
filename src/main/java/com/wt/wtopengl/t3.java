/*
 * Static holder for the shared managers, built when the class loads; sceneMgr is registered with
 * winMgr and read back through addWindow's result, so winMgr must be declared above it.
 */
package com.wt.wtopengl;

import com.wt.action.ComboActionMgr;
import com.wt.window.SceneMgr;
import com.wt.window.WindowMgr;

public class t3
{
	//帧管理器
	public static FrameMgr frameMgr = new FrameMgr();

	//帧Image管理器
	public static ImageMgr imgMgr = new ImageMgr();
	
	//计时器管理器
	public static TimerMgr timerMgr = new TimerMgr();
	
	//窗口管理器
	public static WindowMgr winMgr = new WindowMgr();
	
	//场景管理器
	public static SceneMgr sceneMgr = (SceneMgr)winMgr.getWindow(winMgr.addWindow(new SceneMgr()));
	
	public static ComboActionMgr cactMgr = new ComboActionMgr(); 

	public static MainGame mainGame = null;
}
