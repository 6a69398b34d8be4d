package com.wt.tanguoshizixiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wt.stubs.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A tap on an empty cell, and the board's rules around it. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {
	@Test
	public void tapsRemoveMatchesAndKeepTheBoardPlayable() throws Exception {
		GameHost host = Game.levelOne();
		Map map = tt.bg.map;
		int score = BackGround.num_score;

		// the nearest tiles up and down match, the one to the left doesn't
		Game.board(2, 0, 1, 2, 4, 1, 0, 2, 2, 0, 5, 2);
		Game.quiet();
		Game.cell(host, 2, 2);
		assertEquals(0, map.map[0][2]);
		assertEquals(0, map.map[4][2]);
		assertEquals(2, map.map[2][0]);
		assertEquals(score + 20, BackGround.num_score);
		assertTrue(Game.played(host, "click"));
		assertFalse(Game.played(host, "wrong"));

		// one neighbour only: nothing goes
		Game.quiet();
		Game.cell(host, 5, 5);
		assertEquals(2, map.jiance());
		assertEquals(score + 20, BackGround.num_score);
		assertTrue(Game.played(host, "wrong"));

		// a press on a tile
		Game.quiet();
		Game.cell(host, 0, 2);
		assertEquals(2, map.map[2][0]);
		assertEquals(2, map.jiance());
		assertTrue(Game.played(host, "wrong"));

		// two tiles still dropping in match only once they have landed
		Game.board(2, 0, 105, 2, 4, 105);
		Game.quiet();
		Game.cell(host, 2, 2);
		assertEquals(105, map.map[0][2]);
		assertEquals(105, map.map[4][2]);
		assertTrue(Game.played(host, "wrong"));

		// a type left odd gets a dropping tile, which lands
		Game.board(2, 0, 1, 2, 4, 1, 0, 2, 3);
		Game.cell(host, 2, 2);
		assertEquals(2, map.jiance());
		host.waitMs(1200);
		assertEquals(0, map.stat());
		assertEquals(2, map.jiance());

		// no empty cell can match anything: the board is reshuffled
		Game.board(0, 0, 1, 1, 0, 2, 2, 0, 1, 3, 0, 2);
		assertEquals(-1, map.yesornoXiao());
		Game.quiet();
		Game.cell(host, 5, 5);
		assertTrue(Game.played(host, "reset"));
		assertEquals(4, map.jiance());
	}
}
