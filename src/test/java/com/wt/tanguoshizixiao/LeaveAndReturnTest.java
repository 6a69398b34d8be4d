/*
 * Pauses and resumes the activity in several states and checks which music plays afterwards. Menu
 * music returns with sound on and stays off with sound off. Game music returns after a plain leave
 * during play. It stays off while the pause panel is up, and also after sound is switched off from
 * the panel and play is resumed.
 */
package com.wt.tanguoshizixiao;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wt.stubs.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Leaving the app and coming back brings the music back only while sound is on. */
@RunWith(RobolectricTestRunner.class)
public class LeaveAndReturnTest {
	@Test
	public void musicComesBackOnlyWithSoundOn() throws Exception {
		GameHost host = Game.menu();
		leaveAndReturn(host);
		assertTrue(tt.audio.get("menu").isPlaying());
		// 670,443 is the menu's sound button; the second tap turns sound back on before play
		// starts.
		host.tap(670, 443);
		leaveAndReturn(host);
		assertFalse(tt.audio.get("menu").isPlaying());
		host.tap(670, 443);

		Game.levelSelect(host);
		Game.level(host, 1);
		host.controller.pause();
		assertFalse(tt.audio.get("game").isPlaying());
		host.controller.resume();
		host.waitMs(100);
		assertTrue(tt.audio.get("game").isPlaying());

		host.tap(752, 35);
		leaveAndReturn(host);
		assertFalse(tt.audio.get("game").isPlaying());
		// 730,400 switches sound off on the pause panel and 730,80 resumes play.
		host.tap(730, 400);
		host.tap(730, 80);
		leaveAndReturn(host);
		assertFalse(tt.audio.get("game").isPlaying());
	}

	/**
	 * Leaving and coming back is a pause then a resume of the activity, with 100 ms for the game
	 * loop to react.
	 */
	private static void leaveAndReturn(GameHost host) {
		host.controller.pause();
		host.controller.resume();
		host.waitMs(100);
	}
}
