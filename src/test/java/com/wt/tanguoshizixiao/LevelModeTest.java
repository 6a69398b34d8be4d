/*
 * Presses the level mode button on a fresh install, where the jc tutorial opens over the level
 * select. 745,343 moves the tutorial on one line and 745,443 closes it. After going back to the
 * menu, a second press goes straight to the level select.
 */
package com.wt.tanguoshizixiao;

import static com.wt.tanguoshizixiao.Game.shownScene;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wt.stubs.GameHost;
import com.wt.wtopengl.t3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The level mode button, with the tutorial "jc" on a fresh install. */
@RunWith(RobolectricTestRunner.class)
public class LevelModeTest {
	@Test
	public void firstPressShowsTheTutorialOverTheLevelSelect() throws Exception {
		GameHost host = Game.menu();
		host.tap(400, 260);
		assertTrue(shownScene("jc"));
		assertTrue(shownScene("sc"));
		assertFalse(shownScene("menu"));
		host.tap(745, 343);
		host.waitMs(500);
		assertEquals(1, ((Jiancheng) t3.sceneMgr.getScene("jc")).ts1.line());
		host.tap(745, 443);
		assertFalse(shownScene("jc"));
		assertTrue(shownScene("sc"));

		// The tutorial is shown only the first time, so after back the same button must skip it.
		host.back();
		assertTrue(shownScene("menu"));
		host.tap(400, 260);
		assertFalse(shownScene("jc"));
		assertTrue(shownScene("sc"));
	}
}
