/*
 * Feeds a one-set image XML through the parser singleton and checks, through the shared image
 * manager in t3, that the set and its two images are registered with the sizes the XML gives. It
 * then reloads every index the manager holds and counts how often the candy set's texture object
 * changes.
 */
package com.wt.Xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.wt.stubs.GameHost;
import com.wt.wtopengl.Image;
import com.wt.wtopengl.Rect;
import com.wt.wtopengl.Texture;
import com.wt.wtopengl.t3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;

/** An image set and its images from XML are registered with the image manager. */
@RunWith(RobolectricTestRunner.class)
public class ImageXmlParserTest {
	@Test
	public void imagesetsAndImagesAreRegistered() throws Exception {
		new GameHost();
		String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Imagesets>\n"
				+ "<Imageset Name=\"candy\" Imagefile=\"Image/dou.png\">\n"
				+ "<Image Name=\"red\" XPos=\"0\" YPos=\"0\" Width=\"48\" Height=\"48\"/>\n"
				+ "<Image Name=\"pair\" XPos=\"96\" YPos=\"0\" Width=\"96\" Height=\"24\"/>\n"
				+ "</Imageset>\n</Imagesets>\n";
		// The parser is expected to return null for this input; the registrations are then read
		// back from t3.imgMgr.
		assertNull(ImageXmlParser.get().parser(new ByteArrayInputStream(xml.getBytes("UTF-8"))));
		// No element in the XML gives 528, so the set's width comes from somewhere other than the
		// XML.
		assertEquals(528f, t3.imgMgr.getImage("candy").width(), 0f);
		Image pair = t3.imgMgr.getImage("candy", "pair");
		assertEquals(96f, pair.width(), 0f);
		assertEquals(24f, pair.height(), 0f);
		assertEquals("candy", pair.getIamgeset().getName());
		assertEquals(48f, t3.imgMgr.getImage("candy", "red").height(), 0f);
		// The two rects differ only in their last value, and that alone makes unequal true.
		assertTrue(new Rect(96, 0, 192, 24).unequal(new Rect(96, 0, 192, 25)));

		// reloading by index reloads that one set
		int reloads = 0;
		// The texture is compared by reference before and after each againLoad, so exactly one
		// index must replace the candy set's texture.
		for (int id = 0; id < t3.imgMgr.size(); id++) {
			Texture before = t3.imgMgr.getImageset("candy").getTexture();
			t3.imgMgr.againLoad(id);
			if (t3.imgMgr.getImageset("candy").getTexture() != before)
				reloads++;
		}
		assertEquals(1, reloads);
	}
}
