package com.wt.tanguoshizixiao;

import static com.wt.tanguoshizixiao.Game.shownScene;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wt.stubs.GameHost;
import com.wt.wtopengl.t3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The classic button, with the tutorial "jc2" on a fresh install. */
@RunWith(RobolectricTestRunner.class)
public class ClassicModeTest {
	@Test
	public void classicGameDealsEightyTilesAndRefills() throws Exception {
		GameHost host = Game.menu();
		host.tap(400, 330);
		assertTrue(shownScene("jc2"));
		assertFalse(shownScene("MainGame"));
		host.tap(745, 343);
		host.waitMs(500);
		assertEquals(1, ((Jiaocheng2) t3.sceneMgr.getScene("jc2")).ts1.line());
		host.tap(745, 443);
		assertFalse(shownScene("jc2"));
		assertFalse(shownScene("menu"));
		assertTrue(shownScene("MainGame"));
		assertClassicGame();

		// a tile drops in within 2 s while fewer than 80 are on the board
		Map map = tt.bg.map;
		for (int at = 0; map.jiance() == 80; at++)
			map.map[at / 13][at % 13] = 0;
		host.waitMs(2600);
		assertEquals(80, map.jiance());

		// replay on the pause panel deals again and starts the score at 0
		Game.board(2, 0, 1, 2, 4, 1);
		Game.cell(host, 2, 2);
		assertEquals(20, BackGround.num_score);
		host.tap(752, 35);
		host.tap(730, 190);
		assertClassicGame();

		// later presses start the game at once
		host.tap(752, 35);
		host.tap(730, 290);
		host.answer("确定");
		assertTrue(shownScene("menu"));
		host.tap(400, 330);
		assertFalse(shownScene("jc2"));
		assertTrue(shownScene("MainGame"));
		assertClassicGame();
	}

	private static void assertClassicGame() {
		assertEquals(Map.MODE_JINGDIAN, Map.mode);
		assertEquals(80, tt.bg.map.jiance());
		assertEquals(0, tt.bg.map.stat());
		assertEquals(0, BackGround.num_score);
		assertTrue(Menu_BackGround.show);
		assertTrue(BackGround.gettime() > 69000);
		assertTrue(tt.audio.get("game").isPlaying());
		assertFalse(tt.audio.get("menu").isPlaying());
	}
}
