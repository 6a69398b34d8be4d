package com.wt.tanguoshizixiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.wt.action.ActionPlay;
import com.wt.action.ComboAction;
import com.wt.action.ComboActionMgr;
import com.wt.action.Move;
import com.wt.action.Rotate;
import com.wt.stubs.GameHost;
import com.wt.window.ControlLayer;
import com.wt.window.TagButton;
import com.wt.window.Tollgate;
import com.wt.window.Window;
import com.wt.wtopengl.t3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** TagButton and Tollgate on a tap and a drag, ControlLayer, and the level grid. */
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
		assertEquals(340f, grid.getSelectLevelDate(6).x(), 0f);
		assertEquals(SelectLevelDate.CLOSE, grid.getSelectLevelDate(1).d_state);

		// a control that the window manager already holds takes input once it is added
		TagButton held = new TagButton(t3.imgMgr.getImage("play"), 250, 300, 60, 60) {
			@Override
			public void down(int handle) {
				tags++;
			}
		};
		t3.winMgr.addWindow(held);
		layer.addChild(held);
		host.waitMs(100);
		host.tap(250, 300);
		assertEquals(3, tags);

		// an action plays at the speed it is given
		ActionPlay fast = new ActionPlay();
		ComboAction slide = t3.cactMgr.create(false);
		slide.addAction(Move.To(0, 0, 100, 0, 4000, 0));
		fast.setComboAction(slide);
		long start = System.currentTimeMillis();
		fast.play(4f);
		while (fast.getState() != ActionPlay.FINISH && System.currentTimeMillis() - start < 5000)
			fast.upDate();
		assertTrue(System.currentTimeMillis() - start < 3000);
		assertEquals(45f, Rotate.To(45, 45, 100, 0).countDate(50).d_rotate, 0f);

		// stored combos keep their ids when one is removed, and start again at 0 after clearAll
		ComboActionMgr combos = new ComboActionMgr();
		combos.create(true);
		combos.create(true);
		ComboAction third = combos.create(true);
		combos.remove(1);
		assertFalse(combos.contain(1));
		assertFalse(combos.contain(3));
		assertSame(third, combos.getComobAction(2));
		assertEquals(1, combos.create(true).getID());
		assertSame(third, combos.getComobAction(2));
		combos.clearAll();
		assertEquals(0, combos.create(true).getID());
		assertTrue(combos.contain(0));
	}
}
