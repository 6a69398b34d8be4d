/*
 * Static holders shared across the game; audio is fetched once, when the class loads.
 */
package com.wt.tanguoshizixiao;

import com.wt.wtopengl.GameAudio;

public class tt {
	public static Map map=null;
	public static TXManager  txMgr=null;
	public static BackGround bg=null;
	public static GameAudio audio;
	static{
		audio=GameAudio.getInstance();
	}
}
