package com.wt.tanguoshizixiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.wt.stubs.GameHost;
import com.wt.window.ControlLayer;
import com.wt.window.TagButton;
import com.wt.window.Tollgate;
import com.wt.window.Window;
import com.wt.wtopengl.t3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 21: TagButton and Tollgate on a tap and a drag, ControlLayer, and the level grid. */
@RunWith(RobolectricTestRunner.class)
public class ControlsTest {
	int tags, gates;

	@Test
	public void controlsTellTapsFromDrags() throws Exception {
		GameHost host = Game.menu();
		Window menu = t3.sceneMgr.getScene("menu");
		ControlLayer layer = new ControlLayer();
		layer.setSize(800, 480);
		menu.addChild(layer);
		layer.addChild(new TagButton(t3.imgMgr.getImage("play"), 250, 150, 60, 60) {
			@Override
			public void down(int handle) {
				tags++;
			}
		});
		layer.addChild(new Tollgate(550, 150, 60, 60) {
			@Override
			public void down(int handle) {
				gates++;
			}
		});
		host.waitMs(100);

		host.tap(250, 150);
		host.tap(550, 150);
		assertEquals(1, tags);
		assertEquals(1, gates);
		// a TagButton takes a few pixels of drift as a tap; a Tollgate takes none
		host.swipe(250, 150, 255, 150);
		host.swipe(550, 150, 555, 150);
		assertEquals(2, tags);
		assertEquals(1, gates);
		host.swipe(250, 150, 270, 150);
		assertEquals(2, tags);

		// the layer passes what its children don't take to the menu under it
		Game.quiet();
		host.tap(400, 400);
		assertTrue(Game.played(host, "anjian"));

		level grid = new level("grid", 800, 480, 2, 3, 120, 110);
		assertEquals(6, SLMgr.get().getModel("grid").size());
		assertEquals(340f, grid.getSelectLevelDate(6).x(), 0f);
		assertEquals(220f, grid.getSelectLevelDate(6).y(), 0f);
		grid.update_location();
		assertEquals(360f, grid.getSelectLevelDate(6).x(), 0f);
		assertEquals(SelectLevelDate.CLOSE, grid.getSelectLevelDate(1).d_state);
	}
}
