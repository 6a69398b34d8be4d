/*
 * Plays level 1 until the board is empty, asking the map for a playable cell before each tap. Then
 * checks the success window with its next button, three stars, and the win sound with game music
 * stopped. Level 1 must be saved as PERFECT with three stars and level 2 as NEW.
 */
package com.wt.tanguoshizixiao;

import static com.wt.tanguoshizixiao.Game.shownWindow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.wt.stubs.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Clearing a level shows the success window, saves its stars and opens the next. */
@RunWith(RobolectricTestRunner.class)
public class LevelClearTest {
	@Test
	public void clearingLevelOneByPlaySavesThreeStarsAndOpensLevelTwo() throws Exception {
		GameHost host = Game.levelOne();
		Map map = tt.bg.map;
		// The 30-tap cap ends the loop if the taps stop clearing tiles.
		for (int taps = 0; map.jiance() > 0 && taps < 30; taps++) {
			// The result is a cell index, row * 13 + col, or negative when none fits; a negative
			// index falls back to cell 0.
			int at = map.yesornoXiao();
			if (at < 0)
				at = 0;
			Game.cell(host, at % 13, at / 13);
			// Waits a second while stat() is above zero, so that dropping tiles land before the
			// next tap.
			host.waitMs(map.stat() > 0 ? 1000 : 0);
		}
		assertEquals(0, map.jiance());
		assertTrue(shownWindow(UI_SFP.success));
		assertTrue(shownWindow(Success.next));
		assertEquals(3, Map.starnum);
		assertTrue(Game.played(host, "win"));
		assertFalse(tt.audio.get("game").isPlaying());

		SharedPreferences saved = host.activity.getSharedPreferences("normal", 0);
		assertEquals(SelectLevelDate.PERFECT, saved.getInt("1state", -1));
		assertEquals(3, saved.getInt("1star", -1));
		assertEquals(SelectLevelDate.NEW, saved.getInt("2state", -1));
		assertEquals(SelectLevelDate.NEW, SLMgr.get().getLevelDate("normal", 2).d_state);
	}
}
