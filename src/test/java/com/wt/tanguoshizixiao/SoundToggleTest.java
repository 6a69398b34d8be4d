/*
 * Flips sound from the menu's button at 670,443 and from the pause panel's button at 730,400. Each
 * time, Menu.open, the music and the other button's state must follow.
 */
package com.wt.tanguoshizixiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wt.stubs.GameHost;
import com.wt.window.StateButton;
import com.wt.wtopengl.t3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The menu's sound button and the pause panel's music button flip sound together. */
@RunWith(RobolectricTestRunner.class)
public class SoundToggleTest {
	@Test
	public void bothButtonsFlipSoundInStep() throws Exception {
		GameHost host = Game.menu();
		StateButton menuButton = (StateButton) t3.winMgr.getWindow(Menu_BackGround.sfx);
		StateButton pauseButton = (StateButton) t3.winMgr.getWindow(Pause.button_music);
		host.tap(670, 443);
		assertFalse(Menu.open);
		assertFalse(tt.audio.get("menu").isPlaying());
		// On these buttons, state 1 goes with sound off and state 0 with sound on.
		assertEquals(1, pauseButton.state());
		host.tap(670, 443);
		assertTrue(Menu.open);
		assertTrue(tt.audio.get("menu").isPlaying());
		assertEquals(0, pauseButton.state());

		Game.levelSelect(host);
		Game.level(host, 1);
		host.tap(752, 35);
		// Switched off here, sound stays off when 730,80 resumes play.
		host.tap(730, 400);
		assertFalse(Menu.open);
		assertEquals(1, menuButton.state());
		host.tap(730, 80);
		assertFalse(tt.audio.get("game").isPlaying());
		Game.quiet();
		// A tap on a tile plays wrong when sound is on; with sound off it must play nothing.
		Game.board(0, 0, 1);
		Game.cell(host, 0, 0);
		assertFalse(Game.played(host, "wrong"));
	}
}
