/*
 * Sets and adjusts the music volume through GameAudio, reads it back from both GameAudio and
 * Robolectric's AudioManager, then checks how the effect volume clamps.
 */
package com.wt.wtopengl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.AudioManager;

import com.wt.stubs.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Music volume in percent onto the stream's steps, mute, and the clamped effect volume. */
@RunWith(RobolectricTestRunner.class)
public class VolumeTest {
	@Test
	public void volumesMapAndClamp() throws Exception {
		GameHost host = new GameHost().waitForMenu();
		AudioManager am = (AudioManager) host.activity.getSystemService(Context.AUDIO_SERVICE);
		int steps = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		GameAudio audio = GameAudio.getInstance();

		audio.setVolume(50);
		assertEquals(steps / 2, am.getStreamVolume(AudioManager.STREAM_MUSIC));
		// Percent is rebuilt from whole steps, so on a 15-step stream 50 becomes 7 steps and reads
		// back as 7*100/15 = 46, not 50.
		assertEquals(steps / 2 * 100 / steps, audio.getVolume());
		audio.adjustVolume(100);
		assertEquals(100, audio.getVolume());
		assertEquals(steps, am.getStreamVolume(AudioManager.STREAM_MUSIC));
		// Adjustments clamp: from 100, -300 lands at 0, and setVolume(150) below lands at 100.
		audio.adjustVolume(-300);
		assertEquals(0, audio.getVolume());
		audio.setVolume(150);
		assertEquals(100, audio.getVolume());

		audio.setMute(true);
		assertTrue(audio.isMute());

		audio.setSfxVolume(1.5f);
		assertEquals(1f, audio.getSfxVolume(), 0f);
		audio.adjustSfxVolume(-0.25f);
		// From the clamped 1, -0.25 gives 0.75, and the -2 below stops at 0.
		assertEquals(0.75f, audio.getSfxVolume(), 1e-6f);
		audio.adjustSfxVolume(-2f);
		assertEquals(0f, audio.getSfxVolume(), 0f);

		// the assets' root as "/"
		audio.initialize("/");
	}
}
