/*
 * Loads the level-select artwork into shared static Image fields, which each level tile copies
 * when it is built, so loadImage must run before any tile is created; the loading scene calls it
 * as its fifth step.
 */
package com.wt.tanguoshizixiao;

import com.wt.wtopengl.Image;
import com.wt.wtopengl.t3;

/**
 * 选关界面图片管理
 * **/
class SLImage 
{
	
	public static Image OPENLEVEL;
	public static Image CLOSELEVEL;
	public static Image LEVELNUMBER;
	public static Image LEVELSTAR;
	public static Image LEVELSTARBACK;
	public static Image LEVELPERFECT;
	public static Image LEVELNEW;
	public static Image LEVELPAW;
	
	/***
	 * 加载图像
	 ***/
	public static void loadImage()
	{
		// Each image comes from the LevelSelect asset folder through the shared image manager.
		OPENLEVEL = t3.imgMgr.loadImage("Bitmap/LevelSelect/levelopen.png");
		CLOSELEVEL =t3.imgMgr.loadImage("Bitmap/LevelSelect/levelclose.png");
		LEVELNUMBER =t3.imgMgr.loadImage("Bitmap/LevelSelect/levelnumber.png");
		LEVELSTAR =t3.imgMgr.loadImage("Bitmap/LevelSelect/levelstar.png");
		LEVELSTARBACK =t3.imgMgr.loadImage("Bitmap/LevelSelect/levelstarback.png");
		LEVELPERFECT =t3.imgMgr.loadImage("Bitmap/LevelSelect/levelperfect.png");
		LEVELNEW = t3.imgMgr.loadImage("Bitmap/LevelSelect/levelnew.png");
		LEVELPAW = t3.imgMgr.loadImage("Bitmap/LevelSelect/levelpaw.png");
		// 将数字图片切分为 1 行 10 列
		t3.imgMgr.getImageset("levelnumber").createImage("levelnumber", 1, 10);
	}
}
