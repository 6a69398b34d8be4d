package com.wt.window;

/** Test helper: what a player sees of a window. */
public class Seen {
	/** Shown, running, and at full alpha once its transition has ended. */
	public static boolean shown(Window w) {
		return w.d_show && !w.d_stop && w.d_realityDate.colour.d_alpha == 1f;
	}
}
