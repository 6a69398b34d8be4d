/*
 * The level-select scene paints the menu background under a four-page horizontal slider of level
 * pages with page dots, plus a back button. Both the button and the device back key show the menu
 * scene and hide this one. Menu music starts or pauses with the scene only while Menu.open is set.
 */
package com.wt.tanguoshizixiao;

import android.view.KeyEvent;

import com.wt.window.Button;
import com.wt.window.Graphics;
import com.wt.window.Scene;
import com.wt.window.TagSlide;
import com.wt.wtopengl.Image;
import com.wt.wtopengl.t3;

/************
 * 选关界面
 * ********/
public class Select_scene extends Scene {
	Image[] bg_im;
	public static int S_back;
	@Override
	public boolean KeyPressed(int key, KeyEvent event) {
		if(key==KeyEvent.KEYCODE_BACK){
			t3.sceneMgr.getScene("menu").show(false);
			t3.sceneMgr.getScene("sc").hide(false);
			return true;
		}
		return false;
	}

	@Override
	public boolean KeyReleased(int key, KeyEvent event) {
		return false;
	}

	@Override
	public boolean OnTouchPressed(int touch_id, float x, float y) {
		return true;
	}

	@Override
	public boolean OnTouchMoved(int touch_id, float x, float y) {
		return true;
	}

	@Override
	public boolean OnTouchReleased(int touch_id, float x, float y) {
		return true;
	}

	public Select_scene(String of_name) {
		super(of_name);
		this.setSize(800, 480);
		bg_im = new Image[2];
		bg_im[0] = t3.imgMgr.getImage("menu_bg");
		bg_im[1] = t3.imgMgr.getImage("select_back");
		TagSlide sl=new TagSlide();
		sl.setSize(800, 480);
		// One row of four cells, each a full 800 by 480 page, matches the four pages added below
		// at columns 0 to 3.
		sl.set_row_line(1, 4);
		sl.set_interval(800, 480);
		sl.setAnchorf(0.5f, 0.5f);
		sl.setPosition(400, 240);
		sl.lengthways_lock(true);
		sl.addTag(new LEVEL_Page1(), 0, 0);
		sl.addTag(new LEVEL_Page2(), 0, 1);
		sl.addTag(new LEVEL_Page3(), 0, 2);
		sl.addTag(new LEVEL_Page4(), 0, 3);
		sl.setTabPosition(400,470);
		sl.setTabInterval(8,8);
		sl.setTabImage(t3.imgMgr.getImage("point1"), t3.imgMgr.getImage("point2"));
		
		// addWindow returns the id under which the manager keeps the button. That id is stored in
		// S_back and used to add the button as a child.
		S_back = t3.winMgr.addWindow(new Button(745, 443, 59, 58,bg_im[1]) {

			@Override
			public void down(int touch_id) {
				t3.sceneMgr.getScene("menu").show(false);
				t3.sceneMgr.getScene("sc").hide(false);	
				 // The click sound plays only when Menu.open is set.
				 if (Menu.open) {
					tt.audio.playSfx("anjian");
					}
			}

		});
		this.addChild(sl);
		this.addChild(S_back);
	}

	@Override
	public void init() {

	}

	@Override
	public void enter() {
		if (Menu.open) {
			tt.audio.get("menu").start();
			}
	}

	@Override
	public void exit() {

	}

	@Override
	public void resume() {
		if (Menu.open) {
			tt.audio.get("menu").start();
			}
	}

	@Override
	public void pause() {
		if (Menu.open) {
			tt.audio.get("menu").pause();
   		}

	}

	@Override
	public void upDate() {

	}

	@Override
	public void action_end(int action_id) {

	}

	@Override
	public void paint(Graphics g) {
		g.drawImage(bg_im[0], 0, 0, 0, 0, 1, 1, 0, -1);
	}


}
