/*
 * Builds the fourth level-select page, which paints select_board and shows entries 36 to 47, the
 * last of the "normal" model's 48. The first page must be built beforehand to create and load that
 * model. Picking an entry hides "sc", shows "MainGame", sets the level, loads its map and shows
 * the reset window.
 */
package com.wt.tanguoshizixiao;

import android.view.KeyEvent;

import com.wt.window.Graphics;
import com.wt.window.Window;
import com.wt.wtopengl.Image;
import com.wt.wtopengl.t3;

import java.util.Vector;

public class LEVEL_Page4 extends Window{
	Image[] images;

	public LEVEL_Page4() {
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
				// Game music starts and menu music pauses only when Menu.open is set, and the
				// button sound is gated on the same flag.
				if(Menu.open){tt.audio.get("game").start();
				if(tt.audio.get("menu").isPlaying())
				{tt.audio.get("menu").pause();}}
				if(Menu.open)tt.audio.playSfx("anjian");
			}
		};
		
		Vector<SelectLevelDate> model = SLMgr.get().getModel("normal");
		for (int i = 36; i < 48; i++) 
		{
			SelectLevelDate levelDate= model.get(i);
			// The -960 offset moves rows 9 to 11 back to the top, so entry 36 gets (200, 120) and
			// entry 47 gets (620, 360).
			levelDate.setPosition(i%4*140+200, i/4*120-960);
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
		g.drawImage(images[0], 72, 3, 0, 0, 1f, 1f, 0, -1);
	}

	@Override
	public void this_event(int state) {

	}

	@Override
	public void upDate() {

	}

}
