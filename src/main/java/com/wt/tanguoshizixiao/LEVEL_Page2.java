/*
 * Builds the second level-select page, which paints select_board and shows entries 12 to 23 of the
 * "normal" model that the first page created and loaded. That page must therefore be built first.
 * Its listener does what the other pages' listeners do: it hides "sc", shows "MainGame", sets the
 * level, loads its map, shows the reset window and switches the music when sound is on.
 */
package com.wt.tanguoshizixiao;

import android.view.KeyEvent;

import com.wt.window.Graphics;
import com.wt.window.Window;
import com.wt.wtopengl.Image;
import com.wt.wtopengl.t3;

import java.util.Vector;

public class LEVEL_Page2 extends Window{
	Image[] images;

	public LEVEL_Page2() {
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
				// The maps array is indexed by id minus one, so id must be 1 or more.
				tt.bg.map.initMap(Map_Data.maps[BackGround.level-1]);
				t3.winMgr.getWindow(BackGround.reset).show(false);
				if(Menu.open){tt.audio.get("game").start();
				if(tt.audio.get("menu").isPlaying())
				{tt.audio.get("menu").pause();}}
				if(Menu.open)tt.audio.playSfx("anjian");
			}
		};
		
		Vector<SelectLevelDate> model = SLMgr.get().getModel("normal");
		for (int i = 12; i < 24; i++) 
		{
			SelectLevelDate levelDate= model.get(i);
			// The -240 offset moves rows 3 to 5 back to the top, so entry 12 gets (200, 120) and
			// entry 23 gets (620, 360).
			levelDate.setPosition(i%4*140+200, i/4*120-240);
			levelDate.setListener(listener);
			
			this.addChild(t3.winMgr.addWindow(levelDate));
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
		// The board is drawn at (72, 3) at scale 1.
		g.drawImage(images[0], 72, 3, 0, 0, 1f, 1f, 0, -1);
	}

	@Override
	public void this_event(int state) {

	}

	@Override
	public void upDate() {

	}

}
