package com.wt.tanguoshizixiao;

import static com.wt.window.Seen.shown;

import com.wt.stubs.GameHost;
import com.wt.stubs.SoundPoolShadow;
import com.wt.wtopengl.t3;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;

import java.io.IOException;

/** Test helper: the game started to its menu, where a player taps, and what a player sees and hears. */
class Game {
	static GameHost menu() throws Exception {
		return new GameHost().waitForMenu();
	}

	/** The game started, and level 1 started from the level select. */
	static GameHost levelOne() throws Exception {
		GameHost host = menu();
		levelSelect(host);
		level(host, 1);
		return host;
	}

	/** Saves a level's state as a finished earlier run would, before the game starts. */
	static void saved(int level, int state) {
		RuntimeEnvironment.getApplication().getSharedPreferences("normal", 0).edit()
				.putInt(level + "state", state).commit();
	}

	static boolean shownScene(String name) {
		return shown(t3.sceneMgr.getScene(name));
	}

	static boolean shownWindow(int handle) {
		return shown(t3.winMgr.getWindow(handle));
	}

	/** From the menu to the level select, past the tutorial of a fresh install. */
	static void levelSelect(GameHost host) {
		host.tap(400, 260);
		if (shownScene("jc"))
			host.tap(745, 443);
	}

	/** From the menu into a classic game, past the tutorial of a fresh install. */
	static void classic(GameHost host) {
		host.tap(400, 330);
		if (shownScene("jc2"))
			host.tap(745, 443);
	}

	/** Taps a level cell of the level select's page 1. */
	static void level(GameHost host, int level) {
		host.tap((level - 1) % 4 * 140 + 200, (level - 1) / 4 * 120 + 120);
	}

	/** Taps a cell of the board, at the middle of the tile drawn there. */
	static void cell(GameHost host, int col, int row) {
		host.tap(96 + 51 * col, 81 + 51 * row);
	}

	/** An empty board, then tiles given as col, row, type. */
	static void board(int... tiles) {
		tt.bg.map.map = new int[8][13];
		for (int i = 0; i < tiles.length; i += 3)
			tt.bg.map.map[tiles[i + 1]][tiles[i]] = tiles[i + 2];
	}

	/** How many tiles a level deals. */
	static int tiles(int level) {
		int count = 0;
		for (int[] row : Map_Data.maps[level - 1])
			for (int cell : row)
				count += cell;
		return count;
	}

	/** Clears a two-tile board with one tap: the player's last move of a level. */
	static void clear(GameHost host) {
		board(2, 0, 1, 2, 4, 1);
		cell(host, 2, 2);
	}

	/** Runs the clock out through the game's own timer. */
	static void timeUp(GameHost host) {
		t3.timerMgr.timer_quickTime(BackGround.timeer_ID, 70000);
		host.waitMs(300);
	}

	static boolean played(GameHost host, String sfx) throws IOException {
		SoundPoolShadow pool = Shadow.extract(tt.audio.getSoundPool());
		long offset = host.activity.getAssets().openFd("audio/sfx/" + sfx + ".wav").getStartOffset();
		return pool.wasPathPlayed(String.valueOf(offset));
	}

	static void quiet() {
		((SoundPoolShadow) Shadow.extract(tt.audio.getSoundPool())).clearPlayed();
	}
}
