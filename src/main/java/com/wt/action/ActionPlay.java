/*
 * Plays a ComboAction against a timer from t3.timerMgr. play starts the timer for delay plus
 * duration, resets the ActionDate and writes the first frame. Each later upDate call turns the
 * timer's elapsed time into a run time and has the combo fill the ActionDate. In reverse mode the
 * reverse run time is used, so playback begins at the end. When the timer runs out, upDate writes
 * the final frame and moves to FINISH.
 */
package com.wt.action;

import com.wt.wtopengl.t3;
import com.wt.wtopengl.TimerMgr;
import com.wt.wtopengl.log;

public class ActionPlay {
	public static final int FINISH = 5;
	public static final int PLAY   = 1;
	public static final int PAUSE  = 2;
	public static final int STOP   = 3;
	
	TimerMgr  d_timeMgr;
	ComboAction  d_comboAction;
	
	int d_timer;
	boolean d_invert;//是否逆向播放
	public int d_state;
	
	private ActionDate d_actionDate;//播放器默认数据
	
	
	public ActionPlay(){
		d_state = FINISH;
		d_invert = false;
		d_timeMgr = t3.timerMgr;
		
		// One timer is requested per player and reused by every play call.
		d_timer = d_timeMgr.request_timer();
		
		d_actionDate = new ActionDate();
	}
	
	/**开始播放*/
	public void play(){
		setState(PLAY);
		
		if(d_comboAction != null){
		    d_timeMgr.timer_start(d_timer, d_comboAction.getDelay() + d_comboAction.getDuration());
		    d_actionDate.normal();
		    
		    // The first frame is written at once: the full duration when playing in reverse, time
		    // 0 otherwise.
		    if(d_invert)
		        d_comboAction.upDate(d_comboAction.getDuration(), d_actionDate);
		    else
		    	d_comboAction.upDate(0, d_actionDate);
		}else{
			log.v("Play Error ComboAction = NULL ");
		}
	}
	
	/**开始播放*/
	public void play(float timeSpeed){
		setState(PLAY);
		
		if(d_comboAction != null){
		    d_timeMgr.timer_start(d_timer, d_comboAction.getDelay() + d_comboAction.getDuration(), timeSpeed);
		    d_actionDate.normal();
		    
		    if(d_invert)
		        d_comboAction.upDate(d_comboAction.getDuration(), d_actionDate);
		    else
		    	d_comboAction.upDate(0, d_actionDate);
		}else{
			log.v("Play Error ComboAction = NULL ");
		}
	}
	
	/**暂停播放*/
	public void pause(){
		setState(PAUSE);
		d_timeMgr.timer_pause(d_timer);
	}
	
	/**恢复播放。 这个函数只能在pause后调用*/
	public void resume(){
		setState(PLAY);
	    d_timeMgr.timer_resume(d_timer);
	}
	
	/**停止播放*/
	public void stop(){
		setState(STOP);
		d_timeMgr.timer_cancel(d_timer);
	}
	
	/**结束播放*/
	public void finish(){
		setState(FINISH);
		d_timeMgr.timer_cancel(d_timer);
	}
	
	/**返回播放器状态*/
	public int getState(){
		return d_state;
	}
	
	/**如果处于播放状态，返回true*/
	public boolean isPlay(){
		return PLAY == d_state;
	}
	
	/**计算数据，如果不更新，就不能得到有效数据*/
	public void upDate(){
		if(d_comboAction != null){
			int runTime;
			
		    // On timeout the end frame is forced, time 0 in reverse or the full duration forward,
		    // so the final pose does not depend on frame timing.
		    if(d_timeMgr.timer_isOvertime(d_timer)){//超时
		        if(d_invert)
		            runTime = 0;
		        else
				    runTime = d_comboAction.getDuration();
		        
		        finish();
		        d_comboAction.upDate(runTime, d_actionDate);
		    }else{
			    if(d_invert)
			    	runTime = d_timeMgr.timer_getReverseRunTime(d_timer) - d_comboAction.getDelay();
			    else
			    	runTime = d_timeMgr.timer_getRunTime(d_timer) - d_comboAction.getDelay();
			    
			    // Time still inside the combo delay clamps to 0; for example, elapsed 100 with
			    // delay 300 gives -200, which becomes 0 and holds the first frame.
			    if(runTime < 0)
			    	runTime = 0;
			    
			    // While paused or stopped, the ActionDate keeps its last computed values.
			    if(d_state == PLAY)
			        d_comboAction.upDate(runTime, d_actionDate);
		    }
		}
	}
	
	public void setInvert(boolean invert){
		d_invert = invert;
	}
	
	public boolean isInvert(){
		return d_invert;
	}
	
	public void setSpeed(float speed){
		d_timeMgr.timer_setPlaySpeed(d_timer, speed);
	}
	
	private void setState(int state){
		d_state = state;
	}
	
	/**
	 * Switching combos resets the state to FINISH but leaves the timer running.
	 */
	public void setComboAction(ComboAction comboAction){
		setState(FINISH);
		d_comboAction = comboAction;
	}
	
	/**返回存储数据的ActionDate*/
	public ActionDate getActionDate(){
		if(d_actionDate == null){
			log.v("getActionDate Error ActionDate = NULL ");
			
			return ActionDate.DEFAULT;
		}
		
		return d_actionDate;
	}
	
	public ComboAction getComboAction(){
		if(d_comboAction == null){
			log.v("getComboAction Error ComboAction = NULL ");
			
			return ComboAction.DEFAULT;
		}
		
		return d_comboAction;
	}
}
