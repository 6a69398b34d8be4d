/*
 * Walks the level-mode pause panel through its buttons. 752,35 opens it, hiding the board window
 * and pausing the timer and game music. 730,80 resumes. 730,400 flips sound, and the menu's sound
 * button follows. 730,190 replays level 1 on a full board. 730,290 leaves to the level select.
 */
package com.wt.tanguoshizixiao;

import static com.wt.tanguoshizixiao.Game.shownScene;
import static com.wt.tanguoshizixiao.Game.shownWindow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wt.stubs.GameHost;
import com.wt.window.StateButton;
import com.wt.wtopengl.TimerMgr;
import com.wt.wtopengl.t3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The pause panel in level mode. */
@RunWith(RobolectricTestRunner.class)
public class PauseTest {
	@Test
	public void pausePanelButtons() throws Exception {
		GameHost host = Game.levelOne();
		host.tap(752, 35);
		assertTrue(shownWindow(UI_SFP.pause));
		assertFalse(shownWindow(BackGround.MapFruit));
		assertEquals(TimerMgr.STATE_PAUSE, t3.timerMgr.timer_getState(BackGround.timeer_ID));
		assertFalse(tt.audio.get("game").isPlaying());

		host.tap(730, 80);
		assertFalse(shownWindow(UI_SFP.pause));
		assertTrue(shownWindow(BackGround.MapFruit));
		assertEquals(TimerMgr.STATE_RUN, t3.timerMgr.timer_getState(BackGround.timeer_ID));
		assertTrue(tt.audio.get("game").isPlaying());

		// The back key opens the pause panel as well.
		host.back();
		assertTrue(shownWindow(UI_SFP.pause));
		host.tap(730, 400);
		assertFalse(Menu.open);
		// The menu's sound button takes state 1 when sound is switched off from the pause panel.
		assertEquals(1, ((StateButton) t3.winMgr.getWindow(Menu_BackGround.sfx)).state());
		host.tap(730, 400);
		assertTrue(Menu.open);

		// Leaving a single tile shows that replay deals level 1's full layout again rather than
		// keeping the board.
		Game.board(2, 0, 1);
		host.tap(730, 190);
		assertFalse(shownWindow(UI_SFP.pause));
		assertEquals(Game.tiles(1), tt.bg.map.jiance());
		assertTrue(BackGround.gettime() > 69000);
		assertTrue(tt.audio.get("game").isPlaying());

		host.back();
		host.tap(730, 290);
		assertTrue(shownScene("sc"));
		assertFalse(shownScene("MainGame"));
		assertTrue(tt.audio.get("menu").isPlaying());
		// Starting level 1 again must bring neither the pause panel nor a paused timer along.
		Game.level(host, 1);
		assertTrue(shownScene("MainGame"));
		assertTrue(shownWindow(BackGround.MapFruit));
		assertFalse(shownWindow(UI_SFP.pause));
		assertEquals(TimerMgr.STATE_RUN, t3.timerMgr.timer_getState(BackGround.timeer_ID));
	}
}
