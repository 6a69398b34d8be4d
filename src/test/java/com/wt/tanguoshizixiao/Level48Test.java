/*
 * Opens level 48 from a saved NEW state and clears it with one tap. Checks that the success window
 * shows without its next button, and that the state and star count are written to the normal
 * preferences.
 */
package com.wt.tanguoshizixiao;

import static com.wt.tanguoshizixiao.Game.shownWindow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.wt.stubs.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The last level: the success window without "next", and the stars saved. */
@RunWith(RobolectricTestRunner.class)
public class Level48Test {
	@Test
	public void clearingTheLastLevelSavesItsStarsWithNoNextLevel() throws Exception {
		// This must happen before the game starts; otherwise level 48 would read as closed and the
		// tap on its cell would start nothing.
		Game.saved(48, SelectLevelDate.NEW);
		GameHost host = Game.menu();
		Game.levelSelect(host);
		// Three leftward drags turn to the fourth page, where 620,360 is level 48's cell.
		for (int page = 1; page < 4; page++)
			host.swipe(620, 120, 100, 120);
		host.tap(620, 360);
		assertEquals(48, BackGround.level);
		Game.clear(host);
		assertTrue(shownWindow(UI_SFP.success));
		assertFalse(shownWindow(Success.next));
		SharedPreferences saved = host.activity.getSharedPreferences("normal", 0);
		assertEquals(SelectLevelDate.PERFECT, saved.getInt("48state", -1));
		assertEquals(3, saved.getInt("48star", -1));
	}
}
