/*
 * Opens the about page at 60,443 and the help page at 135,443 and closes each with 745,443. Checks
 * that the menu stays up with no dialog and still plays the button sound on a tap.
 */
package com.wt.tanguoshizixiao;

import static com.wt.tanguoshizixiao.Game.shownWindow;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wt.stubs.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The menu's about and help pages, and "more". */
@RunWith(RobolectricTestRunner.class)
public class MenuPagesTest {
	@Test
	public void aboutAndHelpOpenAndClose() throws Exception {
		GameHost host = Game.menu();
		host.tap(60, 443);
		assertTrue(shownWindow(Menu.Menu_about));
		host.tap(745, 443);
		assertFalse(shownWindow(Menu.Menu_about));
		host.tap(135, 443);
		assertTrue(shownWindow(Menu.Menu_help));
		host.tap(745, 443);
		assertFalse(shownWindow(Menu.Menu_help));
		assertTrue(Game.shownScene("menu"));
		assertFalse(host.dialog() != null);

		// Clearing the played record first means only the next tap can make anjian count as
		// played.
		Game.quiet();
		host.tap(400, 400);
		assertTrue(Game.played(host, "anjian"));
	}
}
