/*
 * A callback that a level-select entry invokes with a state string and the level id.
 */
package com.wt.tanguoshizixiao;

public interface LevelEvent {
	public void down(String state,int id);
}
