/*
 * The level-complete panel paints the board, the elapsed time and up to three earned stars, and
 * offers home, level-select, replay and next buttons. Each button is registered with the window
 * manager and its id is kept in a static field. jiance records the finished level's result in the
 * normal mode's tiles and unlocks the following level, saving both. BackGround.level is the
 * 1-based current level and is used to index Map_Data.maps.
 */
package com.wt.tanguoshizixiao;

import android.view.KeyEvent;

import com.wt.window.Button;
import com.wt.window.ControlAction;
import com.wt.window.Graphics;
import com.wt.window.Window;
import com.wt.wtopengl.Image;
import com.wt.wtopengl.MainGame;
import com.wt.wtopengl.t3;

import java.util.Vector;

public class Success extends Window {
	Image[] success_im;
	public static int chengjiu;
	public static int select;
	public static int replay;
	public static int next;

	public Success() {
		this.setSize(800, 480);
		this.setPosition(0, 0);
		success_im = new Image[12];
		success_im[0] = t3.imgMgr.getImage("win_board");
		success_im[1] = t3.imgMgr.getImage("win_word");
		success_im[2] = t3.imgMgr.getImage("win_numN");// win_numN数字，win_time时间,win_score积分，
		success_im[3] = t3.imgMgr.getImage("win_score");
		success_im[4] = t3.imgMgr.getImage("win_time");
		success_im[5] = t3.imgMgr.getImage("button_next");
		success_im[6] = t3.imgMgr.getImage("house");
		success_im[7] = t3.imgMgr.getImage("select");
		success_im[8] = t3.imgMgr.getImage("replay");
		success_im[9] = t3.imgMgr.getImage("star");
		success_im[10] = t3.imgMgr.getImage("star_1");
		success_im[11]=t3.imgMgr.getImage("numN");

		set_show_action( ControlAction.control_show);
		set_hide_action( ControlAction.control_hide);
		chengjiu = t3.winMgr.addWindow(new Button(280, 400, 59, 58, success_im[6]) {

			@Override
			public void down(int touch_id) {
				// Home hands MyActivicy.ismenu2 to MainGame.Dialog and rewinds the game music
				// without restarting it.
				MainGame.Dialog(MyActivicy.ismenu2);
				if (Menu.open) {
					tt.audio.get("game").seekTo(0);
					}
				if (Menu.open) {
				tt.audio.playSfx("anjian");
				}

			}

		});
		select = t3.winMgr.addWindow(new Button(360, 400, 59, 58, success_im[7]) {

			@Override
			public void down(int touch_id) {
				// Select shows the level-select scene, hides the game scene and this panel, and
				// shows the fruit map window again.
				t3.sceneMgr.getScene("sc").show(true);
				t3.sceneMgr.getScene("MainGame").hide(false);
				t3.winMgr.getWindow(UI_SFP.success).hide(true);
				t3.winMgr.getWindow(BackGround.MapFruit).show(true);
				if (Menu.open) {
					tt.audio.get("game").seekTo(0);
					}
				if (Menu.open) {
				tt.audio.playSfx("anjian");
				}

			}

		});
		replay = t3.winMgr.addWindow(new Button(440, 400, 59, 58, success_im[8]) {

			@Override
			public void down(int touch_id) {
				t3.winMgr.getWindow(UI_SFP.success).hide(true);
				t3.winMgr.getWindow(BackGround.MapFruit).show(true);
				// Replay rebuilds the map of the same level; for example, level 3 loads maps[2].
				tt.bg.map.initMap(Map_Data.maps[BackGround.level - 1]);
				if (Menu.open) {
					tt.audio.get("game").seekTo(0);
					tt.audio.get("game").start();

				}
				if (Menu.open) {
				tt.audio.playSfx("anjian");
				}
			}

		});

		next = t3.winMgr.addWindow(new Button(520, 400, 59, 58, success_im[5]) {

			@Override
			public void down(int touch_id) {
				// Next raises the level first, so maps[level - 1] is the new level's map. From
				// level 5 the counter becomes 6 and maps[5] is loaded.
				BackGround.level++;
				tt.bg.map.initMap(Map_Data.maps[BackGround.level - 1]);
				t3.winMgr.getWindow(UI_SFP.success).hide(true);
				if (Menu.open) {
					tt.audio.get("game").seekTo(0);
					tt.audio.get("game").start();
				}
				if (Menu.open) {
				tt.audio.playSfx("anjian");
				}

			}

		});
		this.addChild(chengjiu);
		this.addChild(select);
		this.addChild(replay);
		this.addChild(next);
	}

	
	/**
	 * level is the 1-based level just finished, so model.get(level) is the tile of the level after
	 * it and model.get(level - 1) is the finished one. Level 48 has no following level to unlock.
	 */
	public void jiance(int level,int starnum){
		Vector<SelectLevelDate> model = SLMgr.get().getModel("normal");
		if(level<=48){
			// The next level, below 48, is unlocked only while it is still CLOSE, so a level already
			// played keeps its state and stars.
			if(level<48 && model.get(level).d_state==SelectLevelDate.CLOSE){
		model.get(level).LevelNew();
		model.get(level).saveToFile();
		}
		if(level>=1){
		// Three stars always marks the level perfect. Fewer stars are written only when they are
		// not below the stored count, so a better earlier result is kept; for example, 2 stars
		// stored and 1 earned leaves the tile unchanged.
		if (starnum==3) {
			model.get(level-1).setStar(starnum);
			model.get(level-1).levelPerfect();
			model.get(level-1).saveToFile();
			}else{
			if(starnum>=model.get(level-1).d_starN)
			{	model.get(level-1).setStar(starnum);
				model.get(level-1).levelNoPerfect();
				model.get(level-1).saveToFile();
			}
		}}}
	}

	@Override
	public void father_event(int event) {

	}

	@Override
	public void child_event(int child_id, int event) {

	}

	@Override
	public void upDate() {

	}

	@Override
	public void action_end(int action_id) {

	}

	@Override
	public void this_event(int event) {

	}

	@Override
	public void paint(Graphics g) {
		g.drawImagef(success_im[0], 400, 240, 0.5f, 0.5f, 1, 1, 0, -1);
		g.drawImagef(success_im[1], 400, 180, 0.5f, 0.5f, 1, 1, 0, -1);
		g.drawImagef(success_im[4], 300, 280, 0.5f, 0.5f, 1, 1, 0, -1);
		g.drawNumber(success_im[2], 420, 280, 0.5f, 0.5f,1.1f,1.1f, 0,BackGround.getTime(), 0, -1);
		// All three empty stars are drawn first, and the earned ones, Map.starnum of them, are
		// drawn over the same positions.
		for (int i = 0; i < 3; i++) {
			g.drawImage(success_im[9], i * 80 + 285, 300, 0, 0, 2, 2, 0, -1);
		}
		for (int i = 0; i <Map.starnum; i++) {
			g.drawImage(success_im[10], i * 80 + 285, 300, 0, 0, 2, 2, 0, -1);
		}

	}

	@Override
	public boolean KeyPressed(int key, KeyEvent event) {

		return true;
	}

	@Override
	public boolean KeyReleased(int key, KeyEvent event) {
		return true;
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

}
