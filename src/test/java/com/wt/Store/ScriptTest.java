package com.wt.Store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wt.stubs.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;

/** File reads text; Script parses "name:value" lines and "name[rows][cols]={...}" tables. */
@RunWith(RobolectricTestRunner.class)
public class ScriptTest {
	@Test
	public void scriptDataIsReadBack() throws Exception {
		new GameHost();
		String text = "title:糖果\r\nlevel:12";
		assertEquals(text, File.get().read(new ByteArrayInputStream(text.getBytes("UTF-8"))));

		Script script = Script.get();
		script.parserDateSegment(text);
		script.parserDateSegment("board[2][3]={1,2,3,\r\n 4,5,6};");
		assertEquals("糖果", script.getString("title", "-"));
		assertEquals("-", script.getString("none", "-"));
		assertEquals(12, script.getInt("level", 0));
		assertEquals(7, script.getInt("none", 7));
		assertArrayEquals(new int[][] {{1, 2, 3}, {4, 5, 6}}, script.getMapDate("board"));
		assertTrue(script.contains("board"));
		assertTrue(script.contains("level"));
		assertFalse(script.contains("none"));
		assertEquals(3, script.getDateCount());

		// a segment with ':' is name:value data even when it holds '='
		script.parserDateSegment("rule:a=b");
		assertEquals("a=b", script.getString("rule", "-"));

		// a file that can't be read leaves no data from an earlier parse
		script.parser("no/such/file.txt");
		assertEquals(0, script.getDateCount());
	}
}
