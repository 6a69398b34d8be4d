/*
 * Builds the first level-select page. It is an 800x480 window that paints the select_board image
 * and shows the first twelve entries of the shared "normal" level model as a grid of child
 * windows. Its constructor creates that 48-entry model and loads saved level data into it, so this
 * page must be built before the other pages, which only fetch the model. Picking an entry hides
 * the "sc" scene, shows "MainGame", loads the chosen level's map and switches to game music.
 */
package com.wt.tanguoshizixiao;

import android.view.KeyEvent;

import com.wt.Store.FirstRun;
import com.wt.window.Graphics;
import com.wt.window.Window;
import com.wt.wtopengl.Image;
import com.wt.wtopengl.t3;

import java.util.Vector;

public class LEVEL_Page1 extends Window{
	
	Image[] images;

	public LEVEL_Page1() {
		super();
		this.setSize(800f, 480f);
		images = new Image[2];
		images[0] = t3.imgMgr.getImage("select_board");
		
		LevelEvent listener = new LevelEvent()
		{
			public void down(String state,int id){
				t3.sceneMgr.getScene("sc").hide(false);
				t3.sceneMgr.getScene("MainGame").show(false);
				BackGround.level = id;
				// Level ids are 1-based: id 1 loads Map_Data.maps[0], so an id below 1 has no map.
				tt.bg.map.initMap(Map_Data.maps[BackGround.level-1]);
				t3.winMgr.getWindow(BackGround.reset).show(false);
				if(Menu.open){tt.audio.get("game").start();
				if(tt.audio.get("menu").isPlaying())
				{tt.audio.get("menu").pause();}}
				if(Menu.open)tt.audio.playSfx("anjian");
			}
		};
		
		SLMgr.get().createModel("normal", 48);
		
		SLMgr.get().initAndReadLevelDate("normal");
		
		Vector<SelectLevelDate> model = SLMgr.get().getModel("normal");
		
		for (int i = 0; i < 12; i++) 
		{
			SelectLevelDate levelDate= model.get(i);
			// The grid has four columns 140 apart starting at x 200, and rows 120 apart starting
			// at y 120, so entry 5 lands at (340, 240).
			levelDate.setPosition(i%4*140+200, i/4*120+120);
			levelDate.setListener(listener);
			
			this.addChild(t3.winMgr.addWindow(levelDate));
		}
		// On first run only, entry 0 is marked new and written to storage.
		if (FirstRun.isFirstRun()) 
		{
			model.get(0).LevelNew();
			model.get(0).saveToFile();
		}
		
		
	}

	@Override
	public void action_end(int id) {

	}

	@Override
	public void child_event(int id, int state) {

	}

	@Override
	public void father_event(int id) {

	}

	@Override
	public boolean KeyPressed(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public boolean KeyReleased(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public boolean OnTouchMoved(int id, float x, float y) {
		return false;
	}

	@Override
	public boolean OnTouchPressed(int id, float x, float y) {
		return false;
	}

	@Override
	public boolean OnTouchReleased(int id, float x, float y) {
		return false;
	}

	@Override
	public void paint(Graphics g) {
		g.drawImage(images[0], 72, 3, 0, 0, 1f, 1f, 0, -1);
	}

	@Override
	public void this_event(int state) {

	}

	@Override
	public void upDate() {

	}

}
