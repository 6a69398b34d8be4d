/*
 * Plain record of one timer slot for TimerMgr: id, duration in ms in d_keep (-1 for unbounded),
 * start and end timestamps, speed, speed-change base time, and one of the STATE_ codes below.
 */
package com.wt.wtopengl;

class TimerDate
{  
    public int		d_id;
    public int		d_keep;
    public long		d_start;
    public long		d_end;
    public float  	d_speed;
    public long  	d_quickenTime;
    public int 		d_state;
    
    public static int STATE_RUN = 1;
    public static int STATE_STOP = 2;
    public static int STATE_PAUSE = 3;
    public static int STATE_INVALID = 4;
    public static int STATE_RELEASE = 5;
    public static int STATE_OVERTIME = 6;
    public TimerDate(){}
}
