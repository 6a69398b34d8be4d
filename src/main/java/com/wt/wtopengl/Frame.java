/*
 * Holds one animation frame: its image, offset, anchor, scale, a tint unpacked from an ARGB int, a
 * rotation angle and how long it is shown.
 */
package com.wt.wtopengl;

public class Frame {

	Image d_im;
	Vector2 d_pos;
	Vector2 d_anchor;
	Vector2 d_scale;
	Colour d_colour;
	float d_angle;
	int d_time;
	
	public Frame(Image image, Vector2 position, Vector2 anchor, Vector2 scale, int argb,  float angle, int time)
	{
		d_im			=	image;
		d_pos			=	new Vector2(position);
		d_anchor		=	new Vector2(anchor);
		d_scale			=	new Vector2(scale);
		d_colour		=	new Colour(argb);
		d_angle			=	angle;
		d_time			=	time;
	}
}
