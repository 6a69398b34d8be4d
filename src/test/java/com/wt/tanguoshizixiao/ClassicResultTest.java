/*
 * Plays a classic game until the clock runs out and presses the two result-window buttons. Replay
 * deals a fresh 80-tile board with a zeroed score, a full clock and game music. The button at
 * 280,400 returns to the menu once 确定 answers the dialog.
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

/** The classic result window's replay and house. */
@RunWith(RobolectricTestRunner.class)
public class ClassicResultTest {
	@Test
	public void classicResultButtons() throws Exception {
		GameHost host = Game.menu();
		Game.classic(host);
		// Type-1 tiles two rows above and below cell (2,2) are removed by one tap on it, worth 20
		// points; the type-2 pair stays.
		Game.board(2, 0, 1, 2, 4, 1, 0, 2, 2, 0, 5, 2);
		Game.cell(host, 2, 2);
		Game.timeUp(host);
		assertTrue(shownWindow(UI_SFP.jingdian_success));
		assertEquals(20, BackGround.num_score);

		host.tap(520, 400);
		assertFalse(shownWindow(UI_SFP.jingdian_success));
		assertEquals(0, BackGround.num_score);
		assertEquals(80, tt.bg.map.jiance());
		assertTrue(BackGround.gettime() > 69000);
		assertTrue(tt.audio.get("game").isPlaying());

		// A second time-up brings the result window back, so its other button can be tested.
		Game.timeUp(host);
		host.tap(280, 400);
		host.answer("确定");
		assertTrue(shownScene("menu"));
		assertFalse(shownWindow(UI_SFP.jingdian_success));
	}
}
