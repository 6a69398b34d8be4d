package com.wt.wtopengl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.wt.stubs.GameHost;
import com.wt.window.ControlLayer;
import com.wt.window.Graphics;
import com.wt.window.ShowAnimation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/** Frame sequences, FrameAnimation's modes, and ShowAnimation windows that play them. */
@RunWith(RobolectricTestRunner.class)
public class FrameAnimationTest {
	Image drawn;
	float angle;
	float[] xyz;
	final Graphics g = new Graphics(new ControlLayer()) {
		@Override
		public void drawImage(Image im, float x, float y, float ax, float ay, float sx, float sy, float a, int argb) {
			drawn = im;
			angle = a;
		}
	};

	@Test
	public void animationsStepThroughTheirFrames() throws Exception {
		new GameHost().waitForMenu();
		Image a = t3.imgMgr.getImage("star"), b = t3.imgMgr.getImage("star_1"), c = t3.imgMgr.getImage("point1");

		// a window that loops its frames over time
		ShowAnimation show = new ShowAnimation(100, 100, 600, a, b, c);
		List<Image> seen = new ArrayList<Image>();
		long end = System.currentTimeMillis() + 1000;
		while (System.currentTimeMillis() < end) {
			show.upDate();
			drawn = null;
			show.paint(g);
			if (seen.isEmpty() || seen.get(seen.size() - 1) != drawn)
				seen.add(drawn);
			Thread.sleep(10);
		}
		assertEquals(List.of(a, b, c, a), seen.subList(0, 4));

		// past the last frame: once clears, once-begin rests on the first, once-end on the last
		assertNull(played(FrameAnimation.MODE_ONCE, a, b));
		assertEquals(a, played(FrameAnimation.MODE_ONCE_BEGIN, a, b));
		assertEquals(b, played(FrameAnimation.MODE_ONCE_END, a, b));

		// at half speed a frame lasts twice its time: 400 ms into 150, 100 and 200 ms, the second shows
		FrameSequence timed = t3.frameMgr.createFrameSequence();
		timed.addFrame(150, a);
		timed.addFrame(100, b);
		timed.addFrame(200, c);
		FrameAnimation slow = new FrameAnimation();
		slow.setSpeed(0.5f);
		slow.playFrameSequence(timed);
		t3.timerMgr.timer_quickTime(slow.timer_id, 400);
		slow.upDate();
		drawn = null;
		slow.paint(g, 0, 0, 0, 0, 1, 1, 0, -1);
		assertEquals(b, drawn);

		// a frame's own angle adds to the caller's rotation
		FrameSequence turned = t3.frameMgr.createFrameSequence();
		turned.addFrame(a, new Vector2(0, 0), new Vector2(0, 0), new Vector2(1, 1), -1, 30, 1000);
		new ShowAnimation(100, 100, 20, 20, turned.getId()).paint(g);
		assertEquals(30f, angle, 0f);
		FrameAnimation animation = new FrameAnimation();
		animation.playFrameSequence(turned);
		animation.paint(g, 0, 0, 0, 0, 1, 1, 15, -1);
		assertEquals(45f, angle, 0f);

		// an image drawn through a matrix goes to GL as six xyz vertices that the matrix moved
		GLRender render = GLRender.getSingleton();
		GL10 gpu = render.gl;
		render.gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class}, (p, m, args) -> {
			if (m.getName().equals("glVertexPointer")) {
				xyz = new float[((FloatBuffer) args[3]).remaining()];
				((FloatBuffer) args[3]).get(xyz);
			}
			return null;
		});
		Matrix moved = new Matrix();
		moved.LoadIdentity();
		moved.Translate(10, 20);
		render.drawImage(a, moved, -1);
		render.gl = gpu;
		assertEquals(18, xyz.length);
		assertEquals(List.of(10f, 20f, 0f, 10f + a.width(), 20f, 0f),
				List.of(xyz[3], xyz[4], xyz[5], xyz[15], xyz[16], xyz[17]));

		// an endless timer runs on; a paused timer keeps the time it ran at its own speed
		TimerMgr timers = t3.timerMgr;
		int endless = timers.request_timer();
		timers.timer_start(endless);
		timers.timer_quickTime(endless, 500);
		assertTrue(timers.timer_getRunTime(endless) >= 500);
		int half = timers.request_timer();
		timers.timer_start(half, 10000, 0.5f);
		timers.timer_quickTime(half, 1000);
		timers.timer_pause(half);
		int paused = timers.timer_getRunTime(half);
		assertTrue(paused >= 500 && paused < 800);
	}

	private Image played(int mode, Image... frames) throws InterruptedException {
		FrameSequence sequence = t3.frameMgr.createFrameSequence();
		sequence.addFrame(100, frames);
		FrameAnimation animation = new FrameAnimation();
		animation.setMode(mode);
		animation.playFrameSequence(sequence.getId());
		Thread.sleep(150);
		animation.upDate();
		drawn = null;
		animation.paint(g, 0, 0, 0, 0, 1, 1, 0, -1);
		return drawn;
	}
}
