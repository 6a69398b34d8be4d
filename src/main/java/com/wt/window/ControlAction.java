/*
 * Constructing one instance registers a set of combo animations with t3.cactMgr and publishes
 * their ids in static fields. Every field stays -1 until the constructor runs, so an instance must
 * exist before a Button copies the button ids. Each combo chains Scale, Rotate, Move or Color
 * steps. In each step the last two arguments follow the chaining seen below: three steps of length
 * 100 start at 0, 100 and 200.
 */
package com.wt.window;

import com.wt.action.Color;
import com.wt.action.ComboAction;
import com.wt.action.Move;
import com.wt.action.Rotate;
import com.wt.action.Scale;
import com.wt.wtopengl.Colour;
import com.wt.wtopengl.Vector2;
import com.wt.wtopengl.t3;

public class ControlAction {
	/**
	 * Each id stays -1 until the constructor replaces it.
	 */
	public static int button_down_action = -1;
	public static int button_up_action = -1;
	public static int button_move_action = -1;
	public static int control_show = -1;
	public static int control_hide = -1;	
	public static int pause_button_show = -1;
	public static int pause_button_hide = -1;
	public static int pause_layer_hide = -1;
	public static int pause_background_show = -1;
	public static int pause_background_hide= -1;
	public static int control_help_show = -1;
	public static int control_help_hide = -1;
	public static int control_help_show1 = -1;
	public static int control_help_hide1 = -1;
	public static int pause_hide = -1;
	public static int pause_show = -1;

	public ControlAction(){
		ComboAction act = t3.cactMgr.create(true);
		// Scales from 1 to 1 over 100, so a press runs for that time without a visible size
		// change.
		act.addAction(Scale.To(new Vector2(1, 1),
				new Vector2(1, 1), 100, 0));
		button_down_action = act.getID();

		act = t3.cactMgr.create(true);
		// Squash and stretch: 1 to (0.3, 1.3), then to (1.3, 0.3), then back to 1, for 300 in
		// total.
		act.addAction(Scale.To(new Vector2(1, 1),
				new Vector2(0.3f, 1.3f), 100, 0));
		act.addAction(Scale.To(new Vector2(0.3f, 1.3f),
				new Vector2(1.3f, 0.3f), 100, 100));
		act.addAction(Scale.To(new Vector2(1.3f, 0.3f),
				new Vector2(1, 1), 100, 200));
		button_up_action = act.getID();

		act = t3.cactMgr.create(true);
		// Tilts to 90 and back to 0, for 200 in total.
		act.addAction(Rotate.To(0, 90, 100, 0));
		act.addAction(Rotate.To(90, 0, 100, 100));
		button_move_action = act.getID();

		ComboAction act0, act1;
		act = t3.cactMgr.create(true);
		// Only the first colour component changes, from 0 to 1 over 200; control_hide runs the
		// same change in reverse.
		act.addAction(Color.To(new Colour(0f, 1f, 1f, 1f), 
				new Colour(1f, 1f, 1f, 1f), 200, 0));
		control_show = act.getID();

		act = t3.cactMgr.create(true);
		act.addAction(Color.To(new Colour(1f, 1f, 1f, 1f), 
				new Colour(0f, 1f, 1f, 1f), 200, 0));
		control_hide = act.getID();
		
		act0 = t3.cactMgr.create(true);
		// Slides x from 800 to 720 with y held at 0; pause_button_hide runs the reverse.
		act0.addAction(Move.To(800, 0, 720, 0, 100, 0));
		pause_button_show = act0.getID();

		act0 = t3.cactMgr.create(true);
		act0.addAction(Move.To(720, 0, 800, 0, 100, 0));
		pause_button_hide = act0.getID();

		act0 = t3.cactMgr.create(true);
		// Start and end are both (0, 0), so this action changes no position and only lasts 200.
		act0.addAction(Move.To(0, 0, 0, 0, 200, 0));
		pause_layer_hide = act0.getID();

		act0 = t3.cactMgr.create(true);
		// The first component goes from 0 to 0.5 to show and from 0.5 back to 0 to hide.
		act0.addAction(Color.To(new Colour(0f, 1f, 1f, 1f), 
				new Colour(0.5f, 1, 1, 1), 100, 0));
		pause_background_show = act0.getID();
		act1 = t3.cactMgr.create(true);
		act1.addAction(Color.To(new Colour(0.5f, 1, 1, 1), 
				new Colour(0f, 1f, 1f, 1f), 100, 0));
		pause_background_hide = act1.getID();

		act0 = t3.cactMgr.create(true);
		// Pop-in: grows from 0 to an overshoot of 1.2 in 120, then settles to 1 over 80 starting
		// at 120. The hide action mirrors this, 1.2 at 80 and then down to 0.
		act0.addAction(Scale.To(new Vector2(0, 0), 
				new Vector2(1.2f, 1.2f), 120, 0));		
		act0.addAction(Scale.To(new Vector2(1.2f, 1.2f), 
				new Vector2(1, 1), 80, 120));
		control_help_show = act0.getID();
		act1 = t3.cactMgr.create(true);
		act1.addAction(Scale.To(new Vector2(1, 1), 
				new Vector2(1.2f, 1.2f), 80, 0));		
		act1.addAction(Scale.To(new Vector2(1.2f, 1.2f), 
				new Vector2(0, 0), 120, 80));
		control_help_hide = act1.getID();
		
		act0 = t3.cactMgr.create(true);
		// A milder pair that only swells from 1 to 1.2 and back, never reaching zero scale.
		act0.addAction(Scale.To(new Vector2(1, 1), 
				new Vector2(1.2f, 1.2f), 120, 0));
		control_help_show1 = act0.getID();
		act1 = t3.cactMgr.create(true);
		act1.addAction(Scale.To(new Vector2(1.2f, 1.2f), 
				new Vector2(1, 1), 120, 0));
		control_help_hide1 = act1.getID();
		
		act = t3.cactMgr.create(true);
		// Slides x from 184 to 0 over 100; pause_hide slides it back.
		act.addAction(Move.To(184, 0, 0, 0, 100, 0));
		pause_show = act.getID();

		act = t3.cactMgr.create(true);
		act.addAction(Move.To(0, 0, 184, 0, 100, 0));
		pause_hide = act.getID();
	}
}
