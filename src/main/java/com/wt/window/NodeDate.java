/*
 * Per-node transform state with position, anchor, colour, angle and state, and scale defaulting to
 * (1, 1).
 */
package com.wt.window;

import com.wt.wtopengl.Colour;
import com.wt.wtopengl.Vector2;

class NodeDate{
	Vector2 pos, scale, anchor;
	Colour colour;
	float angle;
	int state;	
	
	public NodeDate(){
		pos = new Vector2();
		scale = new Vector2(1, 1);
		anchor = new Vector2();
		colour = new Colour();
		angle = 0;
		state = 0;
	}
}
