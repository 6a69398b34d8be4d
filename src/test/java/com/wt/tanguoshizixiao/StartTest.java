/*
 * Starts the activity and waits for the menu. Checks that loading is gone, the level-number images
 * are registered and menu music plays. The exit dialog, raised by back or by 745,443, is dismissed
 * with 取消, leaving the menu in place.
 */
package com.wt.tanguoshizixiao;

import static com.wt.window.Seen.shown;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.wt.stubs.GameHost;
import com.wt.wtopengl.t3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start and the exit dialog's 取消: from the launcher to the main menu. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void launcherReachesTheMenuWithMusic() throws Exception {
		GameHost host = new GameHost().waitForMenu();
		assertTrue(shown(t3.sceneMgr.getScene("menu")));
		assertFalse(shown(t3.sceneMgr.getScene("loading")));
		// A registered levelnumber image shows the image sets were loaded on the way to the menu.
		assertNotNull(t3.imgMgr.getImage("levelnumber", "levelnumber9"));
		assertTrue(tt.audio.get("menu").isPlaying());

		host.back();
		assertNotNull(host.dialog());
		host.answer("取消");
		assertNull(host.dialog());
		// 745,443 raises the same exit dialog as the back key.
		host.tap(745, 443);
		assertNotNull(host.dialog());
		host.answer("取消");
		assertNull(host.dialog());
		assertTrue(shown(t3.sceneMgr.getScene("menu")));
	}
}
