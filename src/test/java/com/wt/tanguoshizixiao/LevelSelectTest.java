/*
 * Seeds level 6 as NOPERFECT and level 13 as NEW before the game starts, then checks the states
 * the level manager reads. A closed cell does nothing, and both back and 745,443 return to the
 * menu. Open levels start with their own board, clock and music.
 */
package com.wt.tanguoshizixiao;

import static com.wt.tanguoshizixiao.Game.shownScene;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wt.stubs.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The level select shows saved states, starts open levels, and goes back to the menu. */
@RunWith(RobolectricTestRunner.class)
public class LevelSelectTest {
	@Test
	public void openLevelsStartAndClosedOnesDoNothing() throws Exception {
		Game.saved(6, SelectLevelDate.NOPERFECT);
		Game.saved(13, SelectLevelDate.NEW);
		GameHost host = Game.menu();
		SLMgr levels = SLMgr.get();
		assertEquals(SelectLevelDate.NEW, levels.getLevelDate("normal", 1).d_state);
		assertEquals(SelectLevelDate.CLOSE, levels.getLevelDate("normal", 2).d_state);
		assertEquals(SelectLevelDate.NOPERFECT, levels.getLevelDate("normal", 6).d_state);

		Game.levelSelect(host);
		// Level 2 is CLOSE, so tapping its cell must leave the level select showing.
		Game.level(host, 2);
		assertTrue(shownScene("sc"));
		assertFalse(shownScene("MainGame"));

		host.tap(745, 443);
		assertTrue(shownScene("menu"));
		assertFalse(shownScene("sc"));
		Game.levelSelect(host);
		host.back();
		assertTrue(shownScene("menu"));
		Game.levelSelect(host);

		// a drag past the first page crosses level 6 and springs back; one tap then starts it
		host.swipe(200, 240, 700, 240);
		Game.level(host, 6);
		assertTrue(shownScene("MainGame"));
		assertEquals(6, BackGround.level);
		// Index 5 of Map_Data.maps is level 6; a tile must sit exactly where its layout holds 1.
		for (int r = 0; r < 8; r++)
			for (int c = 0; c < 13; c++)
				assertEquals(Map_Data.maps[5][r][c] == 1, tt.bg.map.map[r][c] != 0);
		assertTrue(BackGround.gettime() > 69000);
		assertTrue(tt.audio.get("game").isPlaying());

		// Back opens the pause panel, and 730,290 leaves to the level select.
		host.back();
		host.tap(730, 290);
		assertTrue(shownScene("sc"));
		// One leftward drag turns to page 2, whose first cell is level 13.
		host.swipe(620, 120, 100, 120);
		Game.level(host, 1);
		assertTrue(shownScene("MainGame"));
		assertEquals(13, BackGround.level);
	}
}
