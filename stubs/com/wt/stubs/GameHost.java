package com.wt.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.Button;

import com.wt.window.Scene;
import com.wt.window.Seen;
import com.wt.wtopengl.t3;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the device and its GL thread: starts the manifest's launcher activity under
 * Robolectric, hands the renderer that the GLSurfaceView was given a GL context (Gpu) and the
 * view's size, then draws frames, idling the main looper between them. Player input goes in as
 * Android delivers it: touches through the view, keys through the activity, dialog buttons clicked.
 */
public class GameHost {
	public final ActivityController<? extends Activity> controller;
	public final Activity activity;
	public final GLSurfaceView view;
	private final GLSurfaceView.Renderer renderer;
	private final GL10 gl = Gpu.create();

	public GameHost() throws ClassNotFoundException {
		// The media player stand-in: every track is ready at once and a minute long.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> main = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		controller = Robolectric.buildActivity(main, launch).setup();
		activity = controller.get();
		view = (GLSurfaceView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		renderer = ReflectionHelpers.getField(view, "mRenderer");
		renderer.onSurfaceCreated(gl, null);
		renderer.onSurfaceChanged(gl, view.getWidth(), view.getHeight());
	}

	public void frames(int count) {
		for (int i = 0; i < count; i++) {
			renderer.onDrawFrame(gl);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/**
	 * Draws the next frame, which hands on what came before it (a Button's down() on the frame after
	 * a release, a dialog's click), then frames for ms of wall time, the last one begun after it.
	 */
	public void waitMs(long ms) {
		frames(1);
		long end = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < end)
			frames(1);
		frames(1);
	}

	/** Draws frames until the game's menu is shown and its transition has ended, as a player waits after the start. */
	public GameHost waitForMenu() {
		long end = System.currentTimeMillis() + 120000;
		Scene menu;
		while ((menu = t3.sceneMgr.getScene("menu")) == null || !Seen.shown(menu)) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("the menu was not shown within 120 s of the start");
			frames(1);
		}
		return this;
	}

	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(1);
		touch(MotionEvent.ACTION_UP, x, y);
		waitMs(250);
	}

	public void swipe(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		for (int i = 1; i <= 10; i++) {
			frames(1);
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		waitMs(600);
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	public void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		waitMs(250);
	}

	/** The open dialog, or null. */
	public AlertDialog dialog() {
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	/** Clicks the open dialog's button that reads text. */
	public void answer(String text) {
		for (int which : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL}) {
			Button button = dialog().getButton(which);
			if (button != null && text.contentEquals(button.getText())) {
				button.performClick();
				waitMs(250);
				return;
			}
		}
		throw new IllegalArgumentException("no button " + text);
	}
}
