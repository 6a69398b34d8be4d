/*
 * Plays a FrameSequence on one timer taken from t3.timerMgr at construction. playFrameSequence
 * picks the first or last frame by direction and starts the timer with that frame's time. upDate
 * must be called repeatedly: once the timer has run over, it walks on through the frames using the
 * overtime and restarts the timer with what is left of the chosen frame. When the sequence runs
 * out, the mode decides whether to loop, hold the first or last frame, or clear it.
 */
package com.wt.wtopengl;

import com.wt.window.Graphics;

public class FrameAnimation{
	
    public static final int MODE_ONCE = 0;
    public static final int MODE_ONCE_BEGIN = 1;
    public static final int MODE_ONCE_END = 2;
    public static final int MODE_LOOP = 3;
    
	Frame frame = null;
	FrameSequence d_fs = null;
	int frame_id = 0;
	int timer_id = 0;
	
	int now_frame;
	int mode;
	boolean positive;
	float speed;
	
	Matrix d_mat;
	Vector2 multiply;
	Colour color;
	
	public FrameAnimation()
	{
		timer_id = t3.timerMgr.request_timer();
		now_frame = 0;
		mode = MODE_LOOP;
		positive = true;
		speed = 1;
		d_mat = new Matrix();
		multiply = new Vector2();
		color = new Colour();
	}
	
	public void setMode(final int n){mode = n;}	
	public void setSpeed(float s) {speed = s;}

	
	public void playFrameSequence(int id){
		playFrameSequence(t3.frameMgr.getFrameSequence(id));

	}
	
	public void Pause(){
		t3.timerMgr.timer_pause(timer_id);
	}
	
	public void resume(){
		t3.timerMgr.timer_resume(timer_id);
	}
	
	public void playFrameSequence(FrameSequence fs){
		// A null or empty sequence stops the timer and clears the current frame, so paint then
		// draws nothing.
		if(fs == null || fs.getLength() == 0){
			if(fs != null)
				d_fs = fs;
			t3.timerMgr.timer_cancel(timer_id);
			frame = null;
			frame_id = 0;
			return;
		}
		d_fs = fs;
		if (positive){
			frame_id = 0;
			frame = d_fs.get(0);	
		}else{
			frame_id = d_fs.getLength() - 1;
			frame = d_fs.get(frame_id);
		}
		t3.timerMgr.timer_start(timer_id, frame.d_time, speed);
	}
	
	public void paint( Graphics g, float d_x, float d_y, float anchorx, float anchory,float scaleX, float scaleY, float rotation, int argb) {
		
		if(frame == null)return;
		
		// The caller's anchor, scale, rotation and position are built into d_mat so the frame's
		// own offset can be mapped to its place on screen.
		d_mat.LoadIdentity();
		d_mat.Translate(-anchorx, -anchory);
		d_mat.Scale(scaleX, scaleY);
		d_mat.Rotate(rotation);
		d_mat.Translate(d_x, d_y);
		multiply.setXY(frame.d_pos.d_x,  frame.d_pos.d_y);
		d_mat.Multiply(d_mat, multiply, multiply);
		
		// The caller's tint is multiplied per channel by the frame's tint; for example, caller
		// alpha 0.5 over frame alpha 0.8 draws at 0.4.
		color.setARGB(argb);
		color.setARGB(color.d_alpha*frame.d_colour.d_alpha, color.d_red*frame.d_colour.d_red,
				color.d_green*frame.d_colour.d_green, color.d_blue*frame.d_colour.d_blue);
		g.drawImage(frame.d_im, multiply.d_x, multiply.d_y, frame.d_anchor.d_x, frame.d_anchor.d_y, 
				frame.d_scale.d_x*scaleX, frame.d_scale.d_y*scaleY, frame.d_angle+rotation, color.d_argb);
	}

	public void upDate(){
		
		int time;
		TimerMgr timerMgr = t3.timerMgr;
		if( timerMgr.timer_isOvertime(timer_id)){
			time = timerMgr.timer_getOvertime(timer_id);
			boolean isFind = false;
			if (positive){
				int t = 0 ;
				// Take frame times 100, 100, 100, current frame 0 and overtime 150. Frame 1 ends
				// at 100 < 150 and frame 2 ends at 200 ≥ 150, so frame 2 is chosen and the timer
				// restarts with 100 - (150 - 100) = 50.
				for (int count = frame_id+1; count < d_fs.getLength(); ++count){
					Frame f_tem = d_fs.get(count);
					if(f_tem.d_time+t >= time){
						frame = f_tem;
						frame_id = count;
						timerMgr.timer_start(timer_id, frame.d_time - ( time - t ), speed );
						isFind = true;
						break;
					}
					t += f_tem.d_time;
				}
			}else{
				int t = 0;
				for (int count = frame_id-1; count >= 0; --count){
					Frame f_tem = d_fs.get(count);
					if(f_tem.d_time+t >= time){
						frame = f_tem;
						frame_id = count;
						timerMgr.timer_start(timer_id, frame.d_time - ( time - t ), speed );
						isFind = true;
						break;
					}
					t += f_tem.d_time;
				}
			}
			
			if(!isFind){
				switch(mode){
				case MODE_LOOP:
					if (positive){
						frame = d_fs.get(0);
						frame_id = 0;
						timerMgr.timer_start(timer_id, frame.d_time, speed);
					}else{
						frame_id = d_fs.getLength()-1;
						frame = d_fs.get(frame_id);
						timerMgr.timer_start(timer_id, frame.d_time, speed);

					}
					
					break;
					
				case MODE_ONCE_BEGIN:
					frame_id = 0;
					frame = d_fs.get(frame_id);
					timerMgr.timer_cancel(timer_id);
					break;
				case MODE_ONCE_END:
					frame_id = d_fs.getLength() - 1;
					frame = d_fs.get(frame_id);
					timerMgr.timer_cancel(timer_id);
					break;
				case MODE_ONCE:
					frame = null;
					frame_id = 0;
					timerMgr.timer_cancel(timer_id);
					break;				
				}
			}

		}		

	}


}
