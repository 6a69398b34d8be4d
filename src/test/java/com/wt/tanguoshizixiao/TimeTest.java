/*
 * Plays one level-mode round and one classic round on a GameHost, ends each with Game.timeUp, and
 * checks which result window and sound follow.
 */
package com.wt.tanguoshizixiao;

import static com.wt.tanguoshizixiao.Game.shownWindow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wt.stubs.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The 70 s bar shrinks; at 0 level mode fails and classic mode shows its result. */
@RunWith(RobolectricTestRunner.class)
public class TimeTest {
	@Test
	public void theClockEndsEachMode() throws Exception {
		GameHost host = Game.levelOne();
		host.waitMs(500);
		// Half a second of the 70 s bar leaves a scale near 1 - 0.5/70 ≈ 0.993, inside the
		// asserted band.
		assertTrue(BackGround.scale < 1f && BackGround.scale > 0.9f);
		Game.timeUp(host);
		assertTrue(shownWindow(UI_SFP.fail));
		assertFalse(shownWindow(UI_SFP.jingdian_success));
		assertTrue(Game.played(host, "fial"));
		assertFalse(tt.audio.get("game").isPlaying());

		host.tap(250, 380);
		// answer fails unless the tap left an open dialog with a button reading 确定.
		host.answer("确定");
		Game.classic(host);
		Game.board(2, 0, 1, 2, 4, 1, 0, 2, 2, 0, 5, 2);
		Game.cell(host, 2, 2);
		Game.timeUp(host);
		assertTrue(shownWindow(UI_SFP.jingdian_success));
		assertFalse(shownWindow(UI_SFP.fail));
		assertEquals(20, BackGround.num_score);
	}
}
