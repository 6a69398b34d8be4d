/*
 * Clears a level again and again and checks the success window's four buttons along y 400. 520
 * goes on to level 2 with its full board. 440 replays level 2. 360 opens the level select. 280
 * goes to the menu after 确定.
 */
package com.wt.tanguoshizixiao;

import static com.wt.tanguoshizixiao.Game.shownScene;
import static com.wt.tanguoshizixiao.Game.shownWindow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wt.stubs.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The success window's next, replay, select and house. */
@RunWith(RobolectricTestRunner.class)
public class SuccessPanelTest {
	@Test
	public void successWindowButtons() throws Exception {
		GameHost host = Game.levelOne();
		// Game.clear swaps in a two-tile board, so each clear is one tap whatever level is up.
		Game.clear(host);
		host.tap(520, 400);
		assertFalse(shownWindow(UI_SFP.success));
		assertEquals(2, BackGround.level);
		assertEquals(Game.tiles(2), tt.bg.map.jiance());

		Game.clear(host);
		// Replay keeps level 2 and deals its full layout again with game music on.
		host.tap(440, 400);
		assertFalse(shownWindow(UI_SFP.success));
		assertEquals(2, BackGround.level);
		assertEquals(Game.tiles(2), tt.bg.map.jiance());
		assertTrue(tt.audio.get("game").isPlaying());

		Game.clear(host);
		host.tap(360, 400);
		assertTrue(shownScene("sc"));
		assertFalse(shownScene("MainGame"));

		Game.level(host, 1);
		Game.clear(host);
		host.tap(280, 400);
		host.answer("确定");
		assertTrue(shownScene("menu"));
		assertFalse(shownWindow(UI_SFP.success));
	}
}
