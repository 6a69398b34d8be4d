/*
 * Same four-page tutorial slider as Jiancheng, but its tg button leaves the tutorial straight into
 * play: it hides "jc2" and "menu", shows "MainGame" and the map, hides the house button,
 * reinitializes the map, enables score drawing and resets the score. Music switches from menu to
 * game when Menu.open is set.
 */
package com.wt.tanguoshizixiao;

import android.view.KeyEvent;

import com.wt.window.Button;
import com.wt.window.Graphics;
import com.wt.window.Scene;
import com.wt.window.ShowImage;
import com.wt.window.TagSlide;
import com.wt.wtopengl.Image;
import com.wt.wtopengl.t3;

public class Jiaocheng2 extends Scene {

	Image[] bg_im;
	/**
	 * Static ids, separate from Jiancheng's same-named fields.
	 */
	public static int next, tg;

	TagSlide ts1;

	public Jiaocheng2(String id) {
		super(id);
		setSize(800, 480);
		bg_im = new Image[6];
		bg_im[0] = t3.imgMgr.getImage("jc1");
		bg_im[1] = t3.imgMgr.getImage("jc2");
		bg_im[2] = t3.imgMgr.getImage("jc3");
		bg_im[3] = t3.imgMgr.getImage("jc4");
		bg_im[4] = t3.imgMgr.getImage("jc_next");
		bg_im[5] = t3.imgMgr.getImage("jc_tg");
		ts1 = new TagSlide();
		ts1.setSize(800, 480);// 设置滑动窗口大小
		ts1.set_row_line(1, 4);// 1行4列
		ts1.set_interval(800, 480);// 设置页面之间间隔
		ts1.setAnchorf(0.5f, 0.5f);
		ts1.setPosition(400, 240);
		ts1.lengthways_lock(true);// 锁定纵向滚动
		ts1.addTag(new ShowImage(bg_im[0]), 0, 0);
		ts1.addTag(new ShowImage(bg_im[1]), 0, 1);
		ts1.addTag(new ShowImage(bg_im[2]), 0, 2);
		ts1.addTag(new ShowImage(bg_im[3]), 0, 3);

		next = t3.winMgr.addWindow(new Button(745, 343,76,74, bg_im[4]) {
			public void down(int which) {
				// Stops at index 3, the last of four columns; e.g. page 1 goes to 2.
				if (ts1.line() < 3)
					ts1.setTag(0, ts1.line() + 1);
			}
		});
		tg = t3.winMgr.addWindow(new Button(745, 443,76,74, bg_im[5]) {
			public void down(int which) {
				t3.sceneMgr.getScene("jc2").hide(true);
				t3.sceneMgr.getScene("menu").hide(false);
				t3.sceneMgr.getScene("MainGame").show(false);
				t3.winMgr.getWindow(BackGround.MapFruit).show(true);
				// Hides the house button that BackGround adds to the play screen.
				t3.winMgr.getWindow(BackGround.reset).hide(false);
				tt.bg.map.init();
				// Setting this makes BackGround.paint draw the score image and num_score, which is
				// zeroed next.
				Menu_BackGround.show=true;
				BackGround.num_score=0;
				if(Menu.open) {
					tt.audio.get("game").start();
					// Menu music is paused only if playing, so a stopped track is left alone.
					if(tt.audio.get("menu").isPlaying()){
						tt.audio.get("menu").pause();
					}
					}
				if(Menu.open) tt.audio.playSfx("anjian");
			}
		});
		addChild(ts1);
		addChild(next);
		addChild(tg);
	}

	public void init() {

	}

	public boolean KeyPressed(int which, KeyEvent ev) {

		return false;
	}

	public boolean KeyReleased(int which, KeyEvent ev) {

		return false;
	}

	public boolean OnTouchPressed(int which, float x, float y) {

		return false;
	}

	public boolean OnTouchReleased(int which, float x, float y) {

		return false;
	}

	public boolean OnTouchMoved(int which, float x, float y) {

		return false;
	}

	public void action_end(int act_id) {

	}

	public void enter() {

	}

	public void exit() {

	}

	public void paint(Graphics g) {

	}

	public void pause() {

	}

	public void resume() {

	}

	public void upDate() {

	}

}
