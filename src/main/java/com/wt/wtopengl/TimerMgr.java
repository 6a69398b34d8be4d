/*
 * Pool of millisecond timers addressed by integer id, each a TimerDate slot in d_timerVec;
 * request_timer hands out an id, reusing released ids first, and release_timer gives it back.
 * Elapsed time is System.currentTimeMillis minus d_start, so pause, resume, seeking and speed
 * changes all work by shifting d_start and d_end. Slot 0 is created at construction and marked
 * released, and most methods return early or -1 for slot 0 or a released timer. Reads through
 * timer_getRunTime also move a bounded running timer to OVERTIME once its run time reaches d_keep.
 */
package com.wt.wtopengl;

import android.util.Log;

import java.util.ArrayList;
import java.util.Vector;

public class TimerMgr
{
    public TimerMgr()
    {
    	// Creates slot 0 so real timers start at id 1; marking it released makes id 0 fail the
    	// guards, and as it is never added to d_releaseList it is never reused.
    	request_timer();
        d_timerVec.get(0).d_state = TimerDate.STATE_RELEASE;
    }
    public int request_timer()
    {
        int id=0;
        TimerDate timer=null;
        if( d_releaseList.size()!=0 )
        {
            // Released ids are reused oldest first; the slot keeps its TimerDate object, which is
            // reset below.
            id=d_releaseList.get(0);
            timer = getTimer(id);
            d_releaseList.remove(0);
        }
        else
        {
            timer= new TimerDate();
            d_timerVec.add(timer);
            // A new slot gets the next sequential id, which equals its index in d_timerVec because
            // slots are only appended.
            id =timer_id;
            timer_id++;
        }
        timer.d_id = id;
        timer.d_keep = 0;
        timer.d_speed = 1.0f;
        timer.d_start = 0;
        timer.d_end = 0;                    
        // A fresh timer is STOP, so reads return -1 until timer_start runs.
        timer.d_state=TimerDate.STATE_STOP;
        return id;
    }
    public void release_timer(int id)
    {
        TimerDate timer = getTimer(id);
        timer.d_state = TimerDate.STATE_RELEASE;
        d_releaseList.add(timer.d_id);
        // Zeroing d_id makes the guards reject the slot until request_timer assigns it again.
        timer.d_id = 0;
    }
    public void timer_start(int id, int keep,float speed)
    {
        TimerDate timer = getTimer(id);
        if(timer.d_id == 0 || timer.d_state == TimerDate.STATE_RELEASE) return;
        timer.d_keep = keep;
        timer.d_speed = speed;
        timer.d_start =System.currentTimeMillis();
        // While running, d_end holds the due time; timer_pause overwrites it with the pause
        // moment.
        timer.d_end =timer.d_start+timer.d_keep;
        // Clearing the base restarts speed scaling from zero run time.
        timer.d_quickenTime = 0;
        timer.d_state =TimerDate.STATE_RUN;
    }
    public void timer_start(int id, int keep)
    {
        timer_start(id,keep,1.0f);
    }
    public void timer_start(int id)
    {
        // keep -1 marks an unbounded timer: it never goes OVERTIME and timer_getRatio returns -1
        // for it.
        timer_start(id,-1,1.0f);
    }
    public void timer_pause(int id)
    {
        TimerDate timer = getTimer(id);
        if(timer.d_id == 0 || timer.d_state == TimerDate.STATE_RELEASE) return;
        if( TimerDate.STATE_RUN != timer.d_state ) return;
        // While paused, d_end - d_start is the elapsed time frozen at the pause.
        timer.d_end =System.currentTimeMillis();
        timer.d_state = TimerDate.STATE_PAUSE;
    }
    public void timer_resume(int id)
    {
        TimerDate timer = getTimer(id);
        if(timer.d_id == 0 || timer.d_state == TimerDate.STATE_RELEASE) return;
        if( TimerDate.STATE_PAUSE != timer.d_state ) return;
        // Shifts d_start so the frozen elapsed time carries over, e.g. paused after 300 ms and
        // resumed at time T gives d_start = T - 300.
        timer.d_start = System.currentTimeMillis()-(timer.d_end-timer.d_start);
        timer.d_end =timer.d_start+timer.d_keep;
        timer.d_state =TimerDate.STATE_RUN;
    }
    public void timer_cancel(int id)
    {
        TimerDate timer = getTimer(id);
        if(timer.d_id == 0 || timer.d_state == TimerDate.STATE_RELEASE) return;
        timer.d_state = TimerDate.STATE_STOP;
    }
    public void timer_setPlaySpeed( int id, float speed )
    {
        TimerDate timer = getTimer(id);
        if(timer.d_id == 0 || timer.d_state == TimerDate.STATE_RELEASE) return;
        if( speed == timer.d_speed ) return;
        if( TimerDate.STATE_PAUSE == timer.d_state || timer.d_state == TimerDate.STATE_OVERTIME 
                || timer.d_state == TimerDate.STATE_RUN )
        {
            // The run time must be read at the old speed before d_speed changes; it becomes the
            // base, and timer_setRunTime rewinds d_start so raw elapsed equals it. E.g. at 1000 ms
            // switching to speed 2, 500 ms later the run time reads 1000 + 500*2 = 2000.
            timer.d_quickenTime = timer_getRunTime(id);
            timer_setRunTime( id, (int)timer.d_quickenTime ); 
            timer.d_speed = speed;
        }
    }
    public void timer_setRatio(int id, float ratio)
    {
        TimerDate timer = getTimer(id);
        if(timer.d_id == 0 || timer.d_state == TimerDate.STATE_RELEASE) return;
        if( TimerDate.STATE_RUN!=timer.d_state && TimerDate.STATE_PAUSE!=timer.d_state 
            && TimerDate.STATE_OVERTIME!=timer.d_state) return;
        // Seeks to a fraction of keep, e.g. keep 2000 and ratio 0.25 put d_start 500 ms in the
        // past, and the timer runs on from there.
        timer.d_start =System.currentTimeMillis()-(long)(timer.d_keep*ratio);
        timer.d_end =timer.d_start+timer.d_keep;         
        timer.d_state = TimerDate.STATE_RUN;
    }
    public void timer_setRunTime(int id, int tick)
    {
        TimerDate timer = getTimer(id);
        if(timer.d_id == 0 || timer.d_state == TimerDate.STATE_RELEASE) return;
        if( TimerDate.STATE_RUN!=timer.d_state && TimerDate.STATE_PAUSE!=timer.d_state 
            && TimerDate.STATE_OVERTIME!=timer.d_state) return;
        // tick is raw ms placed before now, so the next read starts from tick at speed 1.
        timer.d_start = System.currentTimeMillis()-tick;
        timer.d_end =timer.d_start+timer.d_keep;
        timer.d_state = TimerDate.STATE_RUN;          
    }
    public float timer_getRatio(int id)
    {
        TimerDate timer = getTimer(id);
        if(timer.d_id == 0 || timer.d_state == TimerDate.STATE_RELEASE) return -1;
        if( -1==timer.d_keep ) return -1;
        if( TimerDate.STATE_RUN!=timer.d_state && TimerDate.STATE_PAUSE!=timer.d_state 
            && TimerDate.STATE_OVERTIME!=timer.d_state) return -1;
        // Run time over keep, clamped to 1 once reached, which also marks OVERTIME.
        float r=(float)timer_getRunTime(id)/timer.d_keep;
        if( r>=1.0f )//means this timer is overtime;
        {
        	if( -1!=timer.d_keep ) timer.d_state = TimerDate.STATE_OVERTIME;
        	r=1.0f;
        }
        return r;
    }
    public int timer_getRunTime( int id )
    {
        TimerDate timer = getTimer(id);
        if(timer.d_id == 0 || timer.d_state == TimerDate.STATE_RELEASE) return -1;
        if( TimerDate.STATE_RUN!=timer.d_state && TimerDate.STATE_PAUSE!=timer.d_state 
                && TimerDate.STATE_OVERTIME!=timer.d_state) return -1;
        int t=0;
        // A paused timer uses its frozen span; otherwise time since d_start.
        if( TimerDate.STATE_PAUSE==timer.d_state ) t=(int)(timer.d_end-timer.d_start);
        else
        {
            t=(int)(System.currentTimeMillis()-timer.d_start);
        }
        // Speed applies only past the base, e.g. base 1000, raw 1400, speed 0.5 give 1000 +
        // 400*0.5 = 1200.
        if( 1.0f!=timer.d_speed ) t=(int)(timer.d_quickenTime+(t-timer.d_quickenTime)*timer.d_speed);     
        // A paused timer is neither clamped nor moved to OVERTIME.
        if( TimerDate.STATE_PAUSE==timer.d_state ) return t;
        // A bounded timer clamps at keep and switches to OVERTIME here; this read is what changes
        // the state, so state checks elsewhere rely on a call to it.
        if( -1!=timer.d_keep && t>=timer.d_keep)
        {
        	timer.d_state = TimerDate.STATE_OVERTIME;
        	t=timer.d_keep;
        }
        return t;         
    }
    public float timer_getReverseRatio(int id)
    {
        TimerDate timer = getTimer(id);
        if(timer.d_id == 0 || timer.d_state == TimerDate.STATE_RELEASE) return -1;
        if( TimerDate.STATE_RUN!=timer.d_state && TimerDate.STATE_PAUSE!=timer.d_state 
                && TimerDate.STATE_OVERTIME!=timer.d_state) return -1;
        // One minus the clamped ratio, e.g. a timer a quarter through gives 0.75.
        return 1.0f-timer_getRatio(id);         
    }
    public int timer_getReverseRunTime(int id)
    {
        TimerDate timer = getTimer(id);
        if(timer.d_id == 0 || timer.d_state == TimerDate.STATE_RELEASE) return -1;
        if( TimerDate.STATE_RUN!=timer.d_state && TimerDate.STATE_PAUSE!=timer.d_state 
                && TimerDate.STATE_OVERTIME!=timer.d_state) return -1;
        // Remaining ms, e.g. keep 2000 and run time 500 give 1500.
        return timer.d_keep-timer_getRunTime(id);
    }
    public int timer_getTick(int id)
    {
        TimerDate timer = getTimer(id);
        if(timer.d_id == 0 || timer.d_state == TimerDate.STATE_RELEASE) return -1;
        // Gives raw unscaled ms since start, only for a paused timer or a running unbounded one; a
        // running bounded timer returns -1.
        if( TimerDate.STATE_RUN!=timer.d_state && TimerDate.STATE_PAUSE!=timer.d_state ) return -1;
        long t=0;
        if( TimerDate.STATE_PAUSE==timer.d_state ) t=timer.d_end-timer.d_start;
        else
        {
            if( -1!=timer.d_keep ) return -1;
            t=System.currentTimeMillis()-timer.d_start;
        }
        return (int)t;
    }
    public int timer_getState(int id)
    {
        return getTimer(id).d_state;
    }
    /**
     * The run time past keep, in the timer's own (speed-scaled) time, as timer_getRunTime measures
     * it. Only valid after a read has set OVERTIME.
     */
    public int timer_getOvertime(int id)//return overtime
    {
        TimerDate timer = getTimer(id);
        if(timer.d_id == 0 || timer.d_state == TimerDate.STATE_RELEASE) return -1;
        if( TimerDate.STATE_OVERTIME!=timer.d_state ) return -1;
        long t=System.currentTimeMillis()-timer.d_start;
        // Same speed scaling as timer_getRunTime but without clamping, e.g. raw 2500 at speed 1
        // with keep 2000 gives 500.
        if( 1.0f!=timer.d_speed ) t=(long)(timer.d_quickenTime+(t-timer.d_quickenTime)*timer.d_speed);
        return (int)(t-timer.d_keep);
    }
    public boolean timer_isOvertime(int id)
    {
        // The read comes first for its side effect of switching a due timer to OVERTIME before the
        // state is checked.
        timer_getRunTime(id);
        TimerDate timer = getTimer(id);
        return TimerDate.STATE_OVERTIME==timer.d_state && -1!=timer.d_keep;
    }
    public boolean timer_isRun(int id)
    {
        // Read first so a timer that has come due reports OVERTIME, not running.
        timer_getRunTime(id);
        TimerDate timer = getTimer(id);
        if(timer.d_id == 0 || timer.d_state == TimerDate.STATE_RELEASE) return false;
        return TimerDate.STATE_RUN==timer.d_state;
    }
    public void timer_quickTime( int id, int quickTime )
    {
        TimerDate timer = getTimer(id);
        if(timer.d_id == 0 || timer.d_state == TimerDate.STATE_RELEASE) return;
        if( TimerDate.STATE_RUN==timer.d_state || TimerDate.STATE_PAUSE==timer.d_state )
        {
            // Moving both stamps back by quickTime makes the timer read quickTime ms further
            // along, e.g. 100 ms elapsed plus quickTime 50 reads 150 at speed 1.
            timer.d_start-=quickTime;
            timer.d_end-=quickTime;
            if( 0!=timer.d_quickenTime ) timer.d_quickenTime-=quickTime;
        }
    }
    int TimerLength = 2000;
    /**
     * TimerLength only sets the initial capacity; the Vector grows as more timers are added.
     */
    Vector<TimerDate> d_timerVec=new Vector<TimerDate>(TimerLength);
    /**
     * Ids waiting for reuse, in release order.
     */
    ArrayList<Integer> d_releaseList=new ArrayList<Integer>();
    int timer_id=0;
    /**
     * Same values as TimerDate's state codes, which the methods here compare against.
     */
    public static int STATE_RUN = 1;
    public static int STATE_STOP = 2;
    public static int STATE_PAUSE = 3;
    public static int STATE_INVALID = 4;
    public static int STATE_RELEASE = 5;
    public static int STATE_OVERTIME = 6;
    public TimerDate getTimer( int id )
    {
        if( id <= 0 && id >= TimerLength )
        {
            Log.e("debug", "Not find timer id = "+id);
            return d_timerVec.get(0);
        }
    	// Ids must come from request_timer; Vector.get throws for an index at or past its size.
    	return d_timerVec.get(id);
    }
}
