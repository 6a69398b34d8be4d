package com.wt.stubs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: runs the game under Robolectric on the GameHost and plays the input given in the
 * system property "play", steps split by commas: "tap X Y", "back", "wait MS", or a dialog
 * button's text (确定, 取消). The game's own log goes to stdout.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void play() throws Exception {
		ShadowLog.stream = System.out;
		GameHost host = new GameHost().waitForMenu();
		for (String step : System.getProperty("play", "").split(",")) {
			String[] word = step.trim().split("\\s+");
			if (word[0].equals("tap")) host.tap(Float.parseFloat(word[1]), Float.parseFloat(word[2]));
			else if (word[0].equals("back")) host.back();
			else if (word[0].equals("wait")) host.waitMs(Long.parseLong(word[1]));
			else if (!word[0].isEmpty()) host.answer(word[0]);
			System.out.println("> " + step.trim());
		}
		host.waitMs(1000);
	}
}
