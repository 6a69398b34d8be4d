/*
 * Holds one frame's animated values. normal points every field at the shared defaults in Action
 * without copying them, so changing those objects in place would change the defaults.
 */
package com.wt.action;

import com.wt.wtopengl.Colour;
import com.wt.wtopengl.Vector2;

/**动作数据类*/
public class ActionDate {
	public static ActionDate DEFAULT = new ActionDate();
	
	public Vector2 d_move;
	public Vector2 d_sclae;
	public Vector2 d_anchor;
	public float   d_rotate;
	public Colour  d_colour;
	
	public ActionDate(){normal();}
	
	public void normal(){
		this.d_move = Action.DEFAULT_MOVE;
		this.d_sclae = Action.DEFAULT_SCALE;
		this.d_anchor = Action.DEFAULT_ANCHOR;
		this.d_rotate = Action.DEFAULT_ROTATE;
		this.d_colour = Action.DEFAULT_COLOUR;
	}
}
