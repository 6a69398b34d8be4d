/*
 * Runs the level-1 clock out three times and presses the fail window's buttons from right to left.
 * Replay restarts the clock and game music. The middle button opens the level select. The left
 * button goes to the menu after 确定.
 */
package com.wt.tanguoshizixiao;

import static com.wt.tanguoshizixiao.Game.shownScene;
import static com.wt.tanguoshizixiao.Game.shownWindow;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wt.stubs.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The fail window's replay, select and house. */
@RunWith(RobolectricTestRunner.class)
public class FailPanelTest {
	@Test
	public void failWindowButtons() throws Exception {
		GameHost host = Game.levelOne();
		Game.timeUp(host);
		host.tap(550, 380);
		assertFalse(shownWindow(UI_SFP.fail));
		assertTrue(BackGround.gettime() > 69000);
		assertTrue(tt.audio.get("game").isPlaying());

		Game.timeUp(host);
		host.tap(400, 380);
		assertTrue(shownScene("sc"));
		assertFalse(shownScene("MainGame"));

		// Level 1 is started again from the level select so that the clock can run out a third
		// time.
		Game.level(host, 1);
		Game.timeUp(host);
		host.tap(250, 380);
		host.answer("确定");
		assertTrue(shownScene("menu"));
		assertFalse(shownWindow(UI_SFP.fail));
	}
}
