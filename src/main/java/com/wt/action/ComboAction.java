/*
 * Groups actions into one timeline. Each added action ORs its tag into a mask and may extend the
 * total duration to its own delay plus duration. upDate walks the actions in insertion order,
 * offsets the run time by each action's delay, clamps it to that action's duration and copies only
 * the animated property into the caller's ActionDate. Among started actions of the same kind, the
 * later one overwrites the earlier.
 */
package com.wt.action;

import java.util.LinkedList;

public class ComboAction {//组合动作
    public static final ComboAction DEFAULT = new ComboAction();  
	    LinkedList<Action>  d_array;

	    private int   d_tag;
	    private int   d_delay;//组合动作延时
	    private int   d_duration;//组合动作总时长
	    
	    int	  d_ID;//在ActionMgr中的ID。如果==-1，那么此对象只是一个临时对象;d_ID从0开始
	
	    static ComboAction create(){return new ComboAction();}
	
	private ComboAction(){
		d_array = new LinkedList<Action>();
		
		d_tag = 0;
	}
	
	ComboAction setID(int ID){
		d_ID = ID;
		
		return this;//可以链式调用
	}
	
	public ComboAction addAction(Action action){
		d_array.add(action);
		d_tag |= action.d_tag;
		
		int time = action.d_delay + action.d_duration;
		// Example: an action with delay 200 and duration 500, plus one with delay 0 and duration
		// 300, gives a total of 700.
		if(time >= d_duration)//d_duraiton永远是最大的
			d_duration = time;
		
		return this;
	}
	
	public void upDate(int runTime, ActionDate actionData){
		for(Action action: d_array){
			int d_temp = runTime - action.d_delay;
			
			// Actions whose delay has not yet elapsed are skipped, so their field keeps whatever
			// the caller set.
			if(d_temp < 0)
				continue;
			else if(d_temp > action.d_duration)
				d_temp = action.d_duration;
			
			switch(action.d_tag){
			    case Action.ACTION_MOVE:
			    	// The field is assigned by reference, so the ActionDate shares the action's
			    	// object and sees later countDate changes made to it.
			    	actionData.d_move = action.countDate(d_temp).d_move;
			    	
			    	break;
			    case Action.ACTION_SCALE:
			    	actionData.d_sclae = action.countDate(d_temp).d_sclae;
			    	
			    	break;
			    case Action.ACTION_ROTATE:
			    	actionData.d_rotate = action.countDate(d_temp).d_rotate;
			    	
			    	break;
			    case Action.ACTION_COLOUR:
			    	actionData.d_colour = action.countDate(d_temp).d_colour;
			    	
			    	break;
			    case Action.ACTION_ANCHOR:
			    	actionData.d_anchor = action.countDate(d_temp).d_anchor;
			    	
			    	break;
			    default: 
			    	
			} 
		}
	}
	
	public boolean isStore(){
		return d_ID != -1;
	}
	
	public boolean isMove(){
		return (d_tag & Action.ACTION_MOVE) == Action.ACTION_MOVE;
	}
	public boolean isScale(){
		return (d_tag & Action.ACTION_SCALE) == Action.ACTION_SCALE;
	}
	
	public boolean isAnchor(){
		return (d_tag & Action.ACTION_ANCHOR) == Action.ACTION_ANCHOR;
	}
	
	public boolean isRotate(){
		return (d_tag & Action.ACTION_ROTATE) == Action.ACTION_ROTATE;
	}
	
	public boolean isColor(){
		return (d_tag & Action.ACTION_COLOUR) == Action.ACTION_COLOUR;
	}
	
	public int getTag(){
		return d_tag;
	}
	
	public int getID(){
		return d_ID;
	}
	
	public int getDuration(){
		return d_duration;
	}
	
	public int getDelay(){
		return d_delay;
	}
	
	public void setDelay(int delay){
		d_delay = delay;
	}
}
