/*
 * Animates the anchor point linearly from a start vector to an end vector over the duration. By
 * makes a fixed anchor whose two ends are the same object, so countDate returns it unchanged.
 */
package com.wt.action;

import com.wt.wtopengl.Vector2;

public class Anchor extends Action {
	Vector2  d_start; 
	Vector2  d_end;
	
	public Anchor(){
		d_actionVal = new ActionDate();
		    d_tag = ACTION_ANCHOR;
		 d_duration = 0;
		    d_delay = 0;
		    
		 d_actionVal.d_anchor = new Vector2();
	}
	
	public static Anchor To(Vector2 start, Vector2 end, int time, int delay){
		Anchor d_temp = new Anchor();
		d_temp.d_start = start;
		d_temp.d_end = end;
		d_temp.d_delay = delay;
		d_temp.d_duration = time;
		
		return d_temp;
	}
	
	/**从哪里到哪里*/
	public static Anchor To(float start_x, float start_y, float end_x, float end_y, int time, int delay){
		Anchor d_temp = new Anchor();
		d_temp.d_start = new Vector2(start_x, start_y);
		d_temp.d_end   = new Vector2(end_x,   end_y);
		d_temp.d_delay = delay;
		d_temp.d_duration = time;
		
		return d_temp;
	}
	
	public static Anchor By(Vector2 anchor){
		Anchor d_temp = new Anchor();
		d_temp.d_start = d_temp.d_end = anchor;
		d_temp.d_actionVal.d_anchor = anchor;
		
		return d_temp;
	}
	
	public static Anchor By(float x, float y){
		Anchor d_temp = new Anchor();
		d_temp.d_start = d_temp.d_end = new Vector2(x, y);
		d_temp.d_actionVal.d_anchor = d_temp.d_start;
		
		return d_temp;
	}

	@Override
	public ActionDate countDate(int runTime) {
		// This is a reference comparison: only By sets both ends to one object, so To with equal
		// but separate vectors still interpolates.
		if(d_end == d_start)
			return d_actionVal;
		
		// k is the fraction of the duration that has elapsed: runTime 250 of 1000 gives 0.25,
		// placing the anchor a quarter of the way from start to end.
		float k = (float)runTime / d_duration;
		
		d_actionVal.d_anchor.setXY(d_start.getX() + (d_end.getX() - d_start.getX())*k, 
				                   d_start.getY() + (d_end.getY() - d_start.getY())*k);
		
		return d_actionVal;
	}
}
