/*
 * Clears level 1, then builds a fresh level manager with a 48-level normal model and reads the
 * saved data. Expects level 1 PERFECT with three stars, level 2 NEW and level 3 CLOSE, and the
 * FirstRun flag to be false by then.
 */
package com.wt.tanguoshizixiao;

import static org.junit.Assert.assertEquals;

import com.wt.stubs.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What a cleared level saves is read back on the next start. */
@RunWith(RobolectricTestRunner.class)
public class ProgressTest {
	@Test
	public void savedLevelsAreReadBack() throws Exception {
		GameHost host = Game.levelOne();
		Game.clear(host);

		// A new SLMgr rather than SLMgr.get() makes these states come only from what was saved.
		SLMgr next = new SLMgr();
		next.createModel("normal", 48);
		next.initAndReadLevelDate("normal");
		assertEquals(SelectLevelDate.PERFECT, next.getLevelDate("normal", 1).d_state);
		assertEquals(3, next.getLevelDate("normal", 1).d_starN);
		assertEquals(SelectLevelDate.NEW, next.getLevelDate("normal", 2).d_state);
		assertEquals(SelectLevelDate.CLOSE, next.getLevelDate("normal", 3).d_state);
		assertEquals(false, host.activity.getSharedPreferences("FirstRun", 0).getBoolean("FirstRun", true));
	}
}
