/*
 * Builds rotation actions; countDate interpolates the angle linearly from d_start to d_end by
 * elapsed time into d_actionVal.d_rotate, and By fixes both ends at one angle.
 */
package com.wt.action;

public class Rotate extends Action {
	float d_start;
	float d_end;

	/**
	 * 生成旋转动作
	 * 
	 * @param start
	 *            开始角度
	 * @param end
	 *            目标角度
	 * @param duration
	 *            持续时间
	 * @param delay
	 *            延迟时间
	 * @return
	 */
	static public Rotate To(float start, float end, int duration, int delay) {
		Rotate r = new Rotate();
		r.d_start = start;
		r.d_end = end;
		r.d_delay = delay;
		r.d_duration = duration;
		r.d_actionVal.d_rotate = start;
		return r;
	}

	/**
	 * 生成旋转到某角度动作
	 */
	static public Rotate By(float to) {
		Rotate r = new Rotate();
		r.d_end = to;
		r.d_start = to;
		r.d_actionVal.d_rotate = to;
		return r;
	}

	public Rotate() {
		d_actionVal = new ActionDate();
		d_tag = ACTION_ROTATE;
		d_duration = 0;
		d_delay = 0;
		d_actionVal.d_rotate = 0;
	}

	@Override
	public ActionDate countDate(int pass_time) {
		// Floats compare by value, so a To with equal angles, like any By, keeps d_rotate where it
		// is.
		if (d_end == d_start)
			return d_actionVal;

		float factor = (float) pass_time / d_duration;
		// E.g. 0 to 90, d_duration 1000, pass_time 500 gives 45.
		d_actionVal.d_rotate = (d_start + ((d_end - d_start) * factor));

		return d_actionVal;
	}
}
