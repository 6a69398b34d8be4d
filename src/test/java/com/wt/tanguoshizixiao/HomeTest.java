/*
 * Presses the home button at 672,35 twice during level 1. While the dialog is up, the level timer
 * is paused. 取消 sets the timer running again with game music. 确定 ends the level into the menu and
 * swaps the game music for menu music.
 */
package com.wt.tanguoshizixiao;

import static com.wt.tanguoshizixiao.Game.shownScene;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wt.stubs.GameHost;
import com.wt.wtopengl.TimerMgr;
import com.wt.wtopengl.t3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home button in play asks; 取消 resumes, 确定 returns to the menu. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	@Test
	public void homeButtonAsks() throws Exception {
		GameHost host = Game.levelOne();
		host.tap(672, 35);
		// Just raising the dialog is enough to pause the level timer.
		assertEquals(TimerMgr.STATE_PAUSE, t3.timerMgr.timer_getState(BackGround.timeer_ID));
		host.answer("取消");
		assertFalse(shownScene("menu"));
		assertEquals(TimerMgr.STATE_RUN, t3.timerMgr.timer_getState(BackGround.timeer_ID));
		assertTrue(tt.audio.get("game").isPlaying());

		host.tap(672, 35);
		host.answer("确定");
		assertTrue(shownScene("menu"));
		assertFalse(tt.audio.get("game").isPlaying());
		assertTrue(tt.audio.get("menu").isPlaying());
	}
}
