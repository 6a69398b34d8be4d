/*
 * Animates a Colour channel by channel from a start to an end, or holds one fixed colour when
 * built with By.
 */
package com.wt.action;

import com.wt.wtopengl.Colour;

public class Color extends Action{
	Colour  d_start;
    Colour  d_end;
	
	public Color(){
		d_actionVal = new ActionDate();
		    d_tag = ACTION_COLOUR;
		 d_duration = 0;
		    d_delay = 0;
		    
		 d_actionVal.d_colour = new Colour();
	}
	
	public static Color To(Colour start, Colour end, int time, int delay){
		Color d_temp = new Color();
		d_temp.d_start = start;
		d_temp.d_end = end;
		d_temp.d_delay = delay;
		d_temp.d_duration = time;
		
		return d_temp;
	}
	
	public static Color By(Colour color){
		Color d_temp = new Color();
		d_temp.d_start = d_temp.d_end = color;
		d_temp.d_actionVal.d_colour = color;
		
		return d_temp;
	}

	@Override
	public ActionDate countDate(int runTime) {
		// Same-object ends come only from By, which returns the fixed colour directly.
		if(d_end == d_start)
			return d_actionVal;

		// Every channel moves by the same fraction: alpha going from 0 to 255 at k 0.5 gives
		// 127.5, which is passed to setARGB unrounded.
		float k = (float)runTime / d_duration;

		d_actionVal.d_colour.setARGB(d_start.getAlpha() + (d_end.getAlpha() - d_start.getAlpha())*k, 
				                     d_start.getRed()   + (d_end.getRed()   - d_start.getRed())*k, 
				                     d_start.getGreen() + (d_end.getGreen() - d_start.getGreen())*k,
				                     d_start.getBlue()  + (d_end.getBlue()  - d_start.getBlue())*k);
	
	   return d_actionVal;
	}
}
