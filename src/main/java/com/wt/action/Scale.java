/*
 * Builds scale actions; To stores start and end factors and countDate interpolates x and y
 * linearly by elapsed time into the reused d_actionVal.d_sclae vector. By makes start, end and
 * d_sclae one object, so countDate returns it unchanged.
 */
package com.wt.action;

import com.wt.wtopengl.Vector2;

public class Scale extends Action {
	Vector2 d_start;
	Vector2 d_end;

	public Scale() {
		d_actionVal = new ActionDate();
		d_tag = ACTION_SCALE;
		d_duration = 0;
		d_delay = 0;
		d_actionVal.d_sclae = new Vector2();
	}

	/**
	 * 生成均匀缩放动作
	 * 
	 * @param start
	 *            开始比例
	 * @param end
	 *            目标比例
	 * @param duration
	 *            持续时间
	 * @param delay
	 *            延迟时间
	 * @return
	 */
	static public Scale To(Vector2 start, Vector2 end, int duration, int delay) {
		Scale r = new Scale();
		// Keeps the caller's vectors, not copies.
		r.d_start = start;
		r.d_end = end;
		r.d_delay = delay;
		r.d_duration = duration;
		return r;
	}

	/**
	 * 生成缩放动作
	 */
	static public Scale To(float x1, float y1, float x2, float y2, int duration, int delay) {
		Scale r = new Scale();
		r.d_start = new Vector2(x1, y1);
		r.d_end = new Vector2(x2, y2);
		r.d_delay = delay;
		r.d_duration = duration;
		return r;
	}

	static public Scale By(Vector2 to) {
		Scale r = new Scale();
		r.d_end = to;
		r.d_start = to;
		r.d_actionVal.d_sclae = to;
		return r;
	}

	static public Scale By(float x, float y) {
		Scale r = new Scale();
		r.d_start = new Vector2(x, y);
		r.d_end = r.d_start;
		r.d_actionVal.d_sclae = r.d_start;
		return r;
	}

	@Override
	public ActionDate countDate(int pass_time) {
		// Reference comparison: true for By actions and for To given one vector as both ends.
		if (d_end == d_start)
			return d_actionVal;
		// E.g. (1,1) to (2,3), d_duration 400, pass_time 200: factor 0.5, d_sclae (1.5,2).
		float factor = (float) pass_time / d_duration;
		d_actionVal.d_sclae.setXY(d_start.getX() + ((d_end.getX() - d_start.getX()) * factor),
				d_start.getY() + ((d_end.getY() - d_start.getY()) * factor));
		return d_actionVal;
	}
}
