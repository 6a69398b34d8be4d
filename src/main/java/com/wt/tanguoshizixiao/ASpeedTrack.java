/*
 * Tracks a launched point under gravity, 0.45 by default: count stores power, angle and a copy of
 * start, then normal derives the unit direction, velocity and vertical speed d_viY. upDatePos
 * fills the reused d_v and advances d_viY only after reading it.
 */
package com.wt.tanguoshizixiao;

import com.wt.wtopengl.T3Math;
import com.wt.wtopengl.Vector2;

public class ASpeedTrack extends Track {
	
	public ASpeedTrack() {
		init();
		setGravity(0.45f);
	}

	@Override
	public final Vector2 upDatePos(float t) {
		d_v.setX(d_normal.d_x * t * d_power);
		d_v.setY(T3Math.getOne_x(d_viY, t, d_g));
		d_viY = T3Math.get_vf(d_viY, d_g, t);

		return d_v;
	}

	@Override
	public void count(Vector2 start, float degree, float aspeed) {
		d_power = aspeed;
		d_degree = degree;// 角度
		d_start.setXY(start);
		normal();
	}

	@Override
	public void normal() {
		d_radians = (float) Math.toRadians(d_degree);
		// Y is negated, so 90 degrees gives about (0,-1).
		d_normal.setXY((float) Math.cos(d_radians), -(float) Math.sin(d_radians));
		d_v.setXY((d_normal.d_x) * d_power, (d_normal.d_y) * d_power);
		d_viY = d_v.d_y;
	}

	/**
	 * 设置重力加速度
	 * @param gravity
	 */
	public void setGravity(float gravity) {
		this.d_g = gravity;
	}
}
