/*
 * Builds translation actions and computes their value over time: To stores start and end points,
 * and countDate interpolates linearly between them, writing into the reused d_actionVal.d_move. By
 * makes start, end and d_move one object, so countDate returns that fixed offset.
 */
package com.wt.action;

import com.wt.wtopengl.Vector2;

public class Move extends Action {
	Vector2 d_start;
	Vector2 d_end;

	public Move() {
		d_actionVal = new ActionDate();
		d_tag = ACTION_MOVE;
		d_duration = 0;
		d_delay = 0;
		d_actionVal.d_move = new Vector2();
	}

	/**
	 * 生成平移动作
	 * 
	 * @param start
	 *            开始点
	 * @param end
	 *            目标点
	 * @param duration
	 *            持续时间
	 * @param delay
	 *            延迟时间
	 * @return
	 */
	static public Move To(Vector2 start, Vector2 end, int duration, int delay) {
		Move r = new Move();
		r.d_start = start;
		r.d_end = end;
		r.d_delay = delay;
		r.d_duration = duration;
		return r;
	}

	public static Move To(float x1, float y1, float x2, float y2, int duration, int delay) {
		Move r = new Move();
		r.d_start = new Vector2(x1, y1);
		r.d_end = new Vector2(x2, y2);
		r.d_delay = delay;
		r.d_duration = duration;
		return r;
	}

	/**
	 * 生成平移动作
	 */
	static public Move By(Vector2 to) {
		Move r = new Move();
		r.d_end = to;
		r.d_start = to;
		r.d_actionVal.d_move = to;
		return r;
	}

	public static Move By(float x, float y) {
		Move r = new Move();
		r.d_start = new Vector2(x, y);
		r.d_end = r.d_start;
		r.d_actionVal.d_move = r.d_start;
		return r;
	}

	@Override
	public ActionDate countDate(int pass_time) {
		// Compares references, not coordinates: true for By actions and for To given one Vector2
		// as both ends.
		if (d_end == d_start)
			return d_actionVal;
		// E.g. start (0,0), end (100,50), d_duration 1000, pass_time 250: factor 0.25, d_move
		// (25,12.5). factor is not clamped.
		float factor = (float) pass_time / d_duration;
		d_actionVal.d_move.setXY(d_start.getX() + ((d_end.getX() - d_start.getX()) * factor),
				d_start.getY() + ((d_end.getY() - d_start.getY()) * factor));
		return d_actionVal;
	}

}
