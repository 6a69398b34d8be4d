/*
 * Scrolls a grid of child windows so that one slot at a time sits centred, and draws a dot
 * indicator for the current slot. Dragging shifts the offsets cx/cy. On release, a goal slot is
 * picked from the drag speed and from whether the neighbouring slot is filled, and acceleration
 * starts the shared timer. upDate polls that timer every frame and animates toward the goal in one
 * of three modes. When an animation settles, the old slot's window is set to shown, the goal's
 * window gets focus, and the tag_exit/tag_enter hooks run. tag_handle maps [row][column] to window
 * handles, with -1 for empty, so set_row_line must run before upDate, touch or window events index
 * it.
 */
package com.wt.window;

import android.view.KeyEvent;

import com.wt.wtopengl.Image;
import com.wt.wtopengl.T3Math;
import com.wt.wtopengl.TimerMgr;
import com.wt.wtopengl.Vector2;
import com.wt.wtopengl.log;
import com.wt.wtopengl.t3;

public class TagSlide extends Window{

	public static final int TAG_QUICKEN = 0;//系统加速 无弹力
	public static final int  TAG_SLOW_ACTION = 1;//系统动画，无弹力
	public static final int TAG_ELASTICTY = 2;//有弹力
	/**
	 * Animation style, one of the TAG_ constants; the default 0 selects TAG_QUICKEN. Both
	 * acceleration and upDate switch on it.
	 */
	int mode ;
	
	
	/**
	 * Column count (line) and row count (row) of the grid; they bound every loop over tag_handle.
	 */
	int line = 1;
	int row = 1;

	
	
	/**
	 * Spacing between slot centres; slot (i, j) is centred when cx equals j * interval_width and
	 * cy equals i * interval_height.
	 */
	float interval_height = 0;
	float interval_width = 0;
	
	
	/**
	 * Scroll offset of the grid. upDateTagPos places column j at width()/2 + j*interval_width -
	 * cx, so a cx of 0 centres column 0.
	 */
	float cy = 0 ;
	float cx = 0 ;
	
	
	/**
	 * Current slot as row and column indices.
	 */
	int tag_y = 0;
	int tag_x = 0;
	
	/**
	 * Slot the running animation is heading for; it is copied into tag_y/tag_x only when the
	 * animation settles.
	 */
	int goal_y = 0;
	int goal_x = 0;

	
	/**
	 * Window handles indexed [row][column], with -1 marking an empty slot; null until set_row_line
	 * allocates it.
	 */
	int[][]tag_handle = null;

	
	boolean update = false;

	

	


	/**
	 * down is the press point, move is the last point seen, and down_time is the press time used
	 * for the release speed.
	 */
	boolean isdown = false;
	boolean isgesture;
	Vector2 down = new Vector2();
	Vector2 move = new Vector2();
	long down_time = 0;
	boolean activate = true;//首次更新时激活当前标签
	
	/**
	 * Compared against pixels per millisecond, since the release speed divides a pixel distance by
	 * elapsed milliseconds.
	 */
	float flip_speed = 1f;//翻页速度的临界值，当手势速度达到这个值认为用户想翻页
	/**
	 * TAG_QUICKEN parameters set by acceleration: the start speed and the acceleration that
	 * T3Math.getOne_a derives for the range and flip_time.
	 */
	float flip_a_y = 0;
	float flip_a_x = 0;
	float flip_vi_x = 0;
	float flip_vi_y = 0;
	
	/**
	 * Displacement reached on the previous TAG_QUICKEN frame, so that each frame adds only the new
	 * part to cx/cy.
	 */
	float last_y = 0;
	float last_x = 0;
	
	/**
	 * 0 while no axis is chosen, 1 for vertical dragging of cy, 2 for horizontal dragging of cx.
	 */
	int drag_axis = 0;
	/**
	 * One timer drives all three modes; flip_time is the TAG_QUICKEN duration in milliseconds.
	 */
	int timer_id;
	int flip_time = 200;
	
	
	/**
	 * TAG_SLOW_ACTION moves this fraction of the remaining distance on each flipOver_time tick;
	 * error is the pixel distance counted as arrived.
	 */
	float easing = 0.2f;
	int flipOver_time = 20;
	
	
	float error = 1f;
	
	float elasticity_easing = 0.25f;//弹力的伸缩性
	float elasticity_vy = 0f;
	float elasticity_vx = 0f;
	float elasticity = 0.8f;// 弹力的值
	float result_y = 0;//弹力的结果 ，滑动的结果
	float result_x = 0;
	float elasticity_error = 0.3f;//弹力震动的结束值
	

	/**
	 * Set by crosswise_lock and lengthways_lock; OnTouchMoved reads them to force the drag axis.
	 */
	boolean crosswise_lock = false;
	boolean lengthways_lock =false;
	
	Image [] im = {null,null}; // 底点的标记  0有焦点， 1无焦点
	/**
	 * Centre point and spacing of the dot indicator drawn by paint.
	 */
	float tab_x = 0;
	float tab_y = 0;
	float tab_interval_width = 10;
	float tab_interval_height = 5;
	
	public TagSlide() {
		super();
		// Requested once here and reused by every animation this window starts.
		timer_id = t3.timerMgr.request_timer();
	}

	
	@Override
	public void paint(Graphics g) {
		// The dot grid is centred on tab_x/tab_y, and both images are placed using im[0]'s size.
		// For example, 3 dots 10 wide with a 10 gap and tab_x 100 give centres at 80, 100 and 120.
		if(im[0] == null||im[1] == null) return ; 
		// Rows form the outer loop and columns the inner one, matching tag_handle's [row][column]
		// layout; only the current slot gets the focus image.
		for(int i = 0 ;i<row;i++){
			
			for(int j = 0 ; j<line;j++){
				
				if(i == tag_y&&j==tag_x){
			 
					g.drawImagef(im[0], tab_x +j*(im[0].width()+tab_interval_width)-(line-1)*(im[0].width()+tab_interval_width)/2, tab_y + i*(im[0].height()+tab_interval_height)-(row-1)*(im[0].height()+tab_interval_height)/2, 0.5f,0.5f, 1f, 1f,0, -1);
				}else {
					g.drawImagef(im[1], tab_x +j*(im[0].width()+tab_interval_width)-(line-1)*(im[0].width()+tab_interval_width)/2, tab_y + i*(im[0].height()+tab_interval_height)-(row-1)*(im[0].height()+tab_interval_height)/2, 0.5f,0.5f, 1f, 1f,0, -1);
				}
			}
		} 
	}
	@Override
	public void upDate() {
		

		
		// Fires enter for the goal slot once, on the first frame and only if this window has
		// focus. setTag clears the flag so this does not fire again for its target.
		if (activate) {
			
			
			if(tag_handle[goal_y][goal_x]!=-1){
				if(state() == WINDOW_STATE_FOCUS){
					d_winMgr.getWindow(tag_handle[goal_y][goal_x]).set_state(WINDOW_STATE_FOCUS);
					tag_enter(goal_y, goal_x, d_winMgr.getWindow(tag_handle[goal_y][goal_x]));
				}
			}
			activate = false;
		}
	 
		// Each branch polls the timer instead of getting a callback, so nothing animates unless
		// upDate is called every frame.
		TimerMgr tt = t3.timerMgr;
		switch (mode) {
		case TAG_QUICKEN:
			// While the timer runs, cx/cy follow the displacement T3Math.getOne_x gives for the
			// elapsed time, adding only the change since last_x/last_y.
			if(tt.timer_isRun(timer_id)){
				float flip_x =  T3Math.getOne_x(flip_vi_x, tt.timer_getRunTime(timer_id), flip_a_x);
				float flip_y = T3Math.getOne_x(flip_vi_y, tt.timer_getRunTime(timer_id), flip_a_y);
				cx += flip_x - last_x;
				cy += flip_y - last_y;
				
				last_x = flip_x;
				last_y = flip_y;
				update = true;
				
				this.show_scale(getscalex(), getscaley());
			}else if(tt.timer_isOvertime(timer_id)){
				
			 
				// Once the timer has run out, focus moves to the goal slot, the last displacement
				// is applied and standard() snaps the offset to a slot.
				if((goal_x != this.tag_x)||(goal_y != tag_y)){
					if((tag_y >= 0 )&&( tag_x >= 0) &&tag_handle[tag_y][tag_x]!=-1){
						d_winMgr.getWindow(tag_handle[tag_y][tag_x]).set_state(WINDOW_STATE_SHOW);
						tag_exit(tag_y, tag_x, d_winMgr.getWindow(tag_handle[tag_y][tag_x]));
					}
				 
					if(tag_handle[goal_y][goal_x]!=-1){
						 
						d_winMgr.getWindow(tag_handle[goal_y][goal_x]).set_state(WINDOW_STATE_FOCUS);
					 
						tag_enter(goal_y, goal_x, d_winMgr.getWindow(tag_handle[goal_y][goal_x]));
					}
					tag_x = goal_x;
					tag_y = goal_y;
				}
				
				float flip_x =  T3Math.getOne_x(flip_vi_x, tt.timer_getRunTime(timer_id), flip_a_x);
				float flip_y = T3Math.getOne_x(flip_vi_y, tt.timer_getRunTime(timer_id), flip_a_y);
				cx  += flip_x - last_x;
				cy  += flip_y - last_y;
				standard();
				update = true;
				
				// Reset because the next animation's displacement starts again from zero.
				last_x = 0;
				last_y = 0;
				
				this.show_scale(getscalex(), getscaley());
				tt.timer_cancel(timer_id);
			}
			break;
		case TAG_SLOW_ACTION:
			if(tt.timer_isOvertime(timer_id)){
				// Re-arms the 20 ms tick, shortened by how late this tick ran: 5 ms late gives a
				// 15 ms wait, and 20 ms or more late gives a full tick.
				int res_ms = tt.timer_getOvertime(timer_id) ;

				if (res_ms>=flipOver_time) {
					tt.timer_start(timer_id, flipOver_time);
				}else {
					tt.timer_start(timer_id, flipOver_time - res_ms);
				}
				// Arrived when both axes are within error pixels of the goal; the offset is then
				// set exactly and the timer cancelled.
				if (!(Math.abs(goal_x*interval_width - cx) > error)
						&& !(Math.abs(goal_y * interval_height - cy) > error)) {
					if((goal_x != this.tag_x)||(goal_y != tag_y)){
						if((tag_y >= 0 )&&( tag_x >= 0) &&tag_handle[tag_y][tag_x]!=-1){
							d_winMgr.getWindow(tag_handle[tag_y][tag_x]).set_state(WINDOW_STATE_SHOW);
							tag_exit(tag_y, tag_x, d_winMgr.getWindow(tag_handle[tag_y][tag_x]));
						}
						if(tag_handle[goal_y][goal_x]!=-1){
							d_winMgr.getWindow(tag_handle[goal_y][goal_x]).set_state(WINDOW_STATE_FOCUS);
							tag_enter(goal_y, goal_x, d_winMgr.getWindow(tag_handle[goal_y][goal_x]));
						}
					}
					tag_x = goal_x;
					tag_y = goal_y;
					cx = tag_x * interval_width;
					cy = tag_y * interval_height;
					standard();
					tt.timer_cancel(timer_id);
				} else {
					// Each tick closes a fixed share of the gap. With easing 0.2 and 100 px left,
					// 80, then 64, then about 51 px remain, so the motion slows near the goal.
					cx += easing * (goal_x*interval_width - cx);
					cy += easing * (goal_y*interval_height - cy);
				}
				this.show_scale(getscalex(), getscaley());
				update = true;
			}
			break;

		case TAG_ELASTICTY:
			if(tt.timer_isOvertime(timer_id)){
				int res_ms = tt.timer_getOvertime(timer_id) ;

				if (res_ms>=flipOver_time) {
					tt.timer_start(timer_id, flipOver_time);
				}else {
					tt.timer_start(timer_id, flipOver_time - res_ms);
				}
				// Finishes when both spring velocities are at most elasticity_error. Because
				// velocity starts at 0, the first tick would pass that test, so a nonzero
				// result_x/result_y is also required, showing the spring has moved.
				if(!(Math.abs(elasticity_vx)>elasticity_error)&&(result_x!=0 || result_y!=0)&&!(Math.abs(elasticity_vy)>elasticity_error)){
					if((goal_x != this.tag_x)||(goal_y != tag_y)){
						if((tag_y >= 0 )&&( tag_x >= 0) &&tag_handle[tag_y][tag_x]!=-1){
							d_winMgr.getWindow(tag_handle[tag_y][tag_x]).set_state(WINDOW_STATE_SHOW);
							tag_exit(tag_y, tag_x, d_winMgr.getWindow(tag_handle[tag_y][tag_x]));
						}
						if(tag_handle[goal_y][goal_x]!=-1){
							d_winMgr.getWindow(tag_handle[goal_y][goal_x]).set_state(WINDOW_STATE_FOCUS);
							tag_enter(goal_y, goal_x, d_winMgr.getWindow(tag_handle[goal_y][goal_x]));
						}
					}
					
					
					tag_x = goal_x;
					tag_y = goal_y;
					cx = tag_x * interval_width;
					cy = tag_y * interval_height;
					elasticity_vx = 0;
					elasticity_vy = 0;
					result_x = 0;
					result_y = 0;
					standard();
					tt.timer_cancel(timer_id);
				}else {
					// A damped spring: velocity gains 0.25 of the gap, then keeps 0.8 of itself.
					// From 0 toward 100: v 20, cx 20; v 32, cx 52; v 35.2, cx 87.2; v 30.72, cx
					// 117.92, an overshoot that swings back.
					elasticity_vx += elasticity_easing*(interval_width*goal_x - cx)  ;
					elasticity_vy += elasticity_easing*(interval_height*goal_y - cy)  ;
					
					elasticity_vx*=elasticity;
					elasticity_vy*=elasticity;
					
					result_x += elasticity_vx;
					result_y += elasticity_vy;
					
					cx+=elasticity_vx;
					cy+=elasticity_vy;
				}
				this.show_scale(getscalex(), getscaley());
				update = true;
			}
			break;
		}
		

		// Child positions are rewritten only on frames where something set update.
		if(update){
			
			upDateTagPos();
			update = false;
		}
	}
	@Override
	public void this_event(int event) {
		switch (event) {
		// Focus changes of this window are passed on to the current slot's window and its hooks;
		// WINDOW_EVENT_NORMAL is handled like losing focus.
		case WINDOW_EVENT_NORMAL:
			
				if(tag_handle[tag_y][tag_x]!=-1){
					d_winMgr.getWindow(tag_handle[tag_y][tag_x]).set_state(WINDOW_STATE_SHOW);
					tag_exit(tag_y, tag_x, d_winMgr.getWindow(tag_handle[tag_y][tag_x]));
				}
		 
			break;
		case WINDOW_EVENT_EARN_FOCUS:
			
				if(tag_handle[tag_y][tag_x]!=-1){
					d_winMgr.getWindow(tag_handle[tag_y][tag_x]).set_state(WINDOW_STATE_FOCUS);
					tag_enter(tag_y, tag_x, d_winMgr.getWindow(tag_handle[tag_y][tag_x]));
				}
		 
			break;
		case WINDOW_EVENT_LOSE_FOCUS:
			
			
				if(tag_handle[tag_y][tag_x]!=-1){
					d_winMgr.getWindow(tag_handle[tag_y][tag_x]).set_state(WINDOW_STATE_SHOW);
					tag_exit(tag_y, tag_x, d_winMgr.getWindow(tag_handle[tag_y][tag_x]));
				}
		 
			break;
		// Dropping the axis means a drag cut off by hiding is not finished by OnTouchReleased.
		case WINDOW_EVENT_HIDE:
			drag_axis = 0 ;
			break;
		default:
			break;
		}
	}

	
	@Override
	public void action_end(int tag_id) {
		
	}


	@Override
	public void child_event(int event, int child_handle) {
		switch (event) {
	 
		case WINDOW_EVENT_DELETE:
			// The break leaves only the inner loop, so every row is still scanned; afterwards,
			// drag, release and setTag treat the slot as empty.
			for(int i = 0;i<row;i++){
				for(int j = 0 ; j<line; j++){
					if(tag_handle[i][j] == child_handle){
						tag_handle[i][j] = -1;
						break;
					}
				}
			}
			break;
		default:
			break;
		}
	}
	@Override
	public void father_event(int event) {
		switch (event) {
		case WINDOW_EVENT_HIDE:
			drag_axis = 0;
			break;

		default:
			break;
		}
	}
	/**
	 * Hooks called with the slot's row index, column index and window when it gains or loses
	 * focus; empty here, for subclasses to override.
	 */
	public void tag_enter(int handle,int tag_id,Window tag) {
		
	}
	
	public void tag_exit(int handle,int tag_id,Window tag) {
		 
	}
	@Override
	public boolean KeyPressed(int keyCode, KeyEvent e) {
		return false;
	}
	@Override
	public boolean KeyReleased(int keyCode, KeyEvent e) {
		return false;
	}
 
	@Override
	public boolean OnTouchPressed(int id, float x, float y) {
	 
		// OnTouchMoved repeats this setup if it sees a move without a press.
		down.setXY(x, y) ;
		move.setXY(x, y);
		down_time = System.currentTimeMillis();
		isdown = true ;
		return true;
	}
 
	@Override
	public boolean OnTouchMoved(int id, float x, float y) {
		if(isdown == false){
			down.setXY(x, y) ;
			move.setXY(x, y);
			down_time = System.currentTimeMillis();
			isdown = true ;
			return true;
		}

		// Moves within 2 px of the press point are not a drag yet, so a tap does not shift the
		// grid.
		if(isgesture == false
				&& (Math.abs(x - down.d_x) > 2 || Math.abs(y - down.d_y) > 2))
			isgesture = true;
		if(isgesture == false) {
			return true;
		}else {
			
			// With only crosswise_lock set, the drag is vertical. With only lengthways_lock set,
			// it is horizontal. With both set, drag_axis stays 0 and nothing moves.
			if(drag_axis == 0&&(crosswise_lock||lengthways_lock)){
				
				if(crosswise_lock){
					
					if(lengthways_lock){
						
					}else {
						drag_axis = 1;
					}
					
				}else {
					drag_axis = 2;
				}
				
				
			}else {
			// Without locks, the axis is the one with the larger displacement from the press
			// point, and ties go to vertical; it stays fixed until release or hide.
			if(drag_axis == 0&&(Math.abs(x-down.d_x) > Math.abs(y-down.d_y))){
				drag_axis = 2;
			 
			}else if(drag_axis == 0&&(Math.abs(x-down.d_x) <= Math.abs(y-down.d_y))){
				drag_axis = 1;
			}
			}
			if(drag_axis == 1){
				// Direction comes from the press point compared with the previous point. Scrolling
				// past the last row or toward an empty slot moves at half the finger distance, as
				// resistance; otherwise the offset follows the finger one to one.
				if(down.d_y > move.d_y){
					if(tag_y == row - 1) {
						
						cy -= (y - move.d_y)/2;
					}else {
					if(tag_handle[tag_y+1][tag_x] == -1) 
						cy -= (y - move.d_y)/2;
					else
						cy -= (y - move.d_y);
					}
					
					this.show_scale(getscalex(), getscaley());
				}else {
					if(tag_y == 0) {
						
						cy -= (y - move.d_y)/2;
					}else {
					if(tag_handle[tag_y-1][tag_x] == -1) 
						cy -= (y - move.d_y)/2;
					else
						cy -= (y - move.d_y);
					}
					this.show_scale(getscalex(), getscaley());
				}
				this.update = true;
			}else if(drag_axis == 2){
				// Same rules as the vertical case, applied to columns and cx.
				if(down.d_x > move.d_x){
					if(tag_x == line-1){
					 
						cx -= (x - move.d_x)/2;
					}else{
					if(tag_handle[tag_y][tag_x+1] == -1) 
						cx -=(x - move.d_x)/2;
					else
						cx -= x - move.d_x;
					}
					this.show_scale(getscalex(), getscaley());
				}else {
					if(tag_x == 0){
						 
						cx -= (x - move.d_x)/2;
					}else {
					if(tag_handle[tag_y][tag_x-1] == -1) 
						cx -= (x - move.d_x) /2;
					else
						cx -= (x - move.d_x);
					}
					this.show_scale(getscalex(), getscaley());
				}
				this.update = true;
			}
			move.setXY(x, y);
			return true;
		}
	}
	@Override
	public boolean OnTouchReleased(int id, float x, float y) {
		if (this.drag_axis != 0) {
		 
	  
	        			// The last segment is applied at full rate, without the half-rate
	        			// resistance used while moving.
	        			if(this.drag_axis == 1){
	        				cy -= y - move.d_y;
	        			}else{
	        				cx -= x - move.d_x;
	        			}
	        		 
	        			move.setXY(x, y);
	        		 
	        			if(this.drag_axis == 1){
	        				// Pixels per millisecond from press to release, positive when the
	        				// finger moved up. For example, 300 px up in 200 ms gives 1.5, above
	        				// flip_speed, so the next row is the goal if it exists and is filled;
	        				// otherwise the goal stays the current row.
	        				float speed = (down.d_y - y)/(System.currentTimeMillis() - down_time);
	        				
	        				
	        				
	        				if(Math.abs(speed) > flip_speed){
	        					// Negative speed means the finger moved down, which targets the
	        					// previous row.
	        					if(speed < 0){
	        						if(tag_y ==0){
			        					
			        					acceleration(0, 0, speed, interval_height*tag_y - cy);
			        					goal_x = tag_x ;
			        					goal_y = tag_y ;
			        				
			        				}else if(tag_handle[tag_y - 1][tag_x] != -1){
			        					
			        					acceleration(0,0, speed,  (tag_y-1)*interval_height - cy);
			        					goal_x = tag_x ;
			        					goal_y = tag_y -1;
			        				}else{
			        					acceleration(0, 0,speed,  interval_height*tag_y - cy);
			        					goal_x = tag_x ;
			        					goal_y = tag_y ;
			        				}
	        					}else{
	        						if(tag_y ==row-1){
			        					
			        					acceleration(0, 0, speed, interval_height*tag_y - cy);
			        					goal_x = tag_x ;
			        					goal_y = tag_y ;
			        				}else if(tag_handle[tag_y + 1][tag_x] != -1){
			        					
			        					acceleration(0, 0, speed, (tag_y + 1) * interval_height - cy);
			        					goal_x = tag_x ;
			        					goal_y = tag_y + 1 ;
			        				}else {
			        					acceleration(0, 0, speed, tag_y*interval_height - cy);
			        					goal_x = tag_x ;
			        					goal_y = tag_y ;
			        				}
	        					}
	        				}else{
	        					 
	        					acceleration(0, 0, speed, interval_height*tag_y - cy);
	        					goal_x = tag_x;
	        					goal_y = tag_y;
	        				}
	        			}else if(this.drag_axis == 2){
	        		 
	        				// Positive when the finger moved left. A fast left swipe targets the
	        				// next column and a fast right swipe the previous one, under the same
	        				// filled-slot rules.
	        				float speed = (down.d_x - x)/(System.currentTimeMillis() - down_time);
	        				
	        			 
	        				
	        				if(Math.abs(speed) > flip_speed){
	        					if(speed < 0){
	        						if(tag_x ==0){
			        					
			        					acceleration( speed, tag_x*interval_width - cx, 0,  0);
			        					goal_x = tag_x ;
			        					goal_y = tag_y ;
			        				
			        				}else if(tag_handle[tag_y ][tag_x-1] != -1){
			        					
			        					acceleration( speed, (tag_x-1)*interval_width - cx, 0, 0);
			        					goal_x = tag_x -1;
			        					goal_y = tag_y ;
			        				}else{
			        					acceleration(  speed, tag_x*interval_width - cx, 0, 0);
			        					goal_x = tag_x ;
			        					goal_y = tag_y ;
			        				}
	        					}else{
	        						if(tag_x ==line - 1){
			        					
			        					acceleration( speed, tag_x*interval_width - cx, 0, 0);
			        					goal_x =  tag_x;
			        					goal_y = tag_y;
			        				}else if(tag_handle[tag_y][tag_x+1] != -1){
			        					
			        					acceleration( speed, (tag_x+1)*interval_width - cx,  0, 0);
			        					goal_x = tag_x+1 ;
			        					goal_y = tag_y ;
			        				}else {
			        					acceleration( speed, (tag_x)*interval_width - cx,  0, 0);
			        					goal_x = tag_x ;
			        					goal_y = tag_y ;
			        				}
	        					}
	        				}else{
	        					 
	        					acceleration( speed, tag_x*interval_width - cx,  0, 0);
	        					goal_x = tag_x;
	        					goal_y = tag_y;
	        				}
	        			}
	        			// Reset so that the next press starts with no axis and the 2 px threshold
	        			// applies again.
	        			drag_axis = 0;
	        			this.isdown = false ;
	        			isgesture = false;
	        		}
		return true;
	}
	/**
	 * Places every filled slot relative to this window's centre minus the scroll offset; empty
	 * slots are skipped.
	 */
	public void upDateTagPos(){
		for(int i = 0 ; i<row;i++){
			for(int j = 0; j<line;j++){
				if(tag_handle[i][j]!=-1){
					Window tag = d_winMgr.getWindow(tag_handle[i][j]);
					tag.setPosition(width()/2.0f + j*interval_width - cx, height()/2.0f + i*interval_height -cy);
				}
			}
		}
	}
	public void addTag(Window ta,int row,int line){
		// Rejects out-of-range slots, null, and windows that already have a handle. An accepted
		// window is registered with d_winMgr, made a child, anchored at its centre and placed at
		// its slot.
		if((row<0)||(row>=this.row)||(line<0)||(line>=this.line)||ta==null||ta.handle()!=-1
				){
			log.e("tag  Not added success");
			return ;
		}
		int handle  = d_winMgr.addWindow(ta);
		addChild(handle);
		ta.setAnchor(ta.width()/2.0f ,ta.height()/2.0f);
	 
		ta.setPosition(width()/2.0f + line*interval_width - cx, height()/2.0f + row*interval_height -cy	);
		tag_handle[row][line] = ta.handle();

	}
	/**
	 * Takes the handle of a window the manager already holds; only the range and -1 are checked.
	 */
	public void addTag(int ta,int row,int line){
		if((row<0)||(row>=this.row)||(line<0)||(line>=this.line)||ta==-1
		 ){
			log.e("tag  Not added success");
			return ;
		}
		 
		addChild(ta);
		Window ta_Window = d_winMgr.getWindow(ta);
		 
		ta_Window.setAnchor(ta_Window.width()/2.0f ,ta_Window.height()/2.0f);
	 
		ta_Window.setPosition(width()/2.0f + line*interval_width - cx, height()/2.0f + row*interval_height -cy);
		tag_handle[row][line] = ta_Window.handle();

	}
	public void set_row_line(int row,int line){
		// Negative sizes become 0, giving an empty array. Earlier handles are dropped and every
		// slot starts empty.
		if(row <=0) row = 0 ;
		if(line<=0) line = 0;
		this.row = row ;
		this.line = line ;
		
		tag_handle = new int[row][line];
		
		//初始化 标签
		for(int i = 0 ;i<row;i++){
			for(int j = 0 ;j<line;j++){
				tag_handle[i][j]  = -1;
			}
		}
		
		
		update = true;
	}
	/**
	 * 设置每个标签之间的距离
	 * @param interval_width
	 * @param interval_height
	 */
	public void set_interval(float interval_width,float interval_height){
		
		this.interval_width = interval_width;
		this.interval_height = interval_height;
		
		update = true;
	}
	/**
	 * 使坐标对齐到标签位置.
	 */
	public void standard(){
		// Rounds each offset to a slot, moving up only when at least 0.7 of the way there: with an
		// interval of 100, cx 175 becomes 200 and cx 160 becomes 100. The int cast truncates
		// toward zero.
		cx = (int)(cx/interval_width + 0.3f)*interval_width;
		cy = (int)(cy/interval_height + 0.3f)*interval_height;
	}

	public float getscalex(){
		// Fraction of the horizontal range scrolled, 0 at the first column and 1 at the last; with
		// one column the divisor is 0, so the float result is infinite or NaN.
		return cx/(interval_width*(line -1));
	}
	
	public float getscaley(){
		return cy/(interval_height*(row -1));
	}
	
	public void setTag(int row,int line){
		// Ignored for the current slot, out-of-range slots and empty slots. The start speed is 1
		// on each axis that changes and 0 otherwise.
		if((tag_x == line&&tag_y == row)
				||line<0||line>=this.line||row<0||row>=this.row
				||tag_handle[row][line]==-1){
			return ;
		}
		if(row == tag_y){
			acceleration(1, line*interval_width - cx, 0, 0);
		}else if(line == tag_x){
			acceleration(0, 0, 1, row * interval_height - cy);
		}else{
			acceleration(1, line*interval_width - cx, 1, row * interval_height - cy);
		}
		goal_x = line;
		goal_y = row;
		activate = false;
	}
	/**
	 * 强制切换到那个位置
	 * @param row 行
	 * @param line 列
	 */
	public void forceTag(int row,int line){
		// Unlike setTag, this does not require a filled slot; it switches focus and moves the
		// offset at once, without the timer.
		if((tag_x == line&&tag_y == row)
				||line<0||line>=this.line||row<0||row>=this.row ){
			return ;
		}
		goal_x = line;
		goal_y = row;
		 
		if((tag_y >= 0 )&&( tag_x >= 0) &&tag_handle[tag_y][tag_x]!=-1){
			d_winMgr.getWindow(tag_handle[tag_y][tag_x]).set_state(WINDOW_STATE_SHOW);
			tag_exit(tag_y, tag_x, d_winMgr.getWindow(tag_handle[tag_y][tag_x]));
		}
		if(tag_handle[goal_y][goal_x]!=-1){
			d_winMgr.getWindow(tag_handle[goal_y][goal_x]).set_state(WINDOW_STATE_FOCUS);
			tag_enter(goal_y, goal_x, d_winMgr.getWindow(tag_handle[goal_y][goal_x]));
		}
		
		tag_x = goal_x;
		tag_y = goal_y;
		cx = line*interval_width;
		cy = row * interval_height;
		 
		upDateTagPos();
		
	}
	/**
	 * Only TAG_QUICKEN uses the speeds and ranges; the other modes just start the 20 ms tick.
	 * Callers set goal_x/goal_y after this call, and upDate reads them on the next frame.
	 */
	public void acceleration(float vi_x,float range_x,float vi_y,float range_y){
		switch (mode) {
		case TAG_QUICKEN:
			
			this.flip_vi_x = vi_x ;
			//加速度
			flip_a_x = T3Math.getOne_a(vi_x, range_x, flip_time);
			
			this.flip_vi_y = vi_y ;
			//加速度
			flip_a_y = T3Math.getOne_a(vi_y, range_y, flip_time);
		
			t3.timerMgr.timer_start(timer_id, flip_time);
			break;
		case TAG_SLOW_ACTION:
			t3.timerMgr.timer_start(timer_id, flipOver_time);
			break;

		case TAG_ELASTICTY:
			t3.timerMgr.timer_start(timer_id, flipOver_time);
			break;
		}
	}
	/**
	 * 锁定向左，向右滑动
	 * @param lock
	 */
	public void crosswise_lock(boolean lock){
		crosswise_lock =lock ;
	}
	/**
	 * 锁定向上，向下滑动
	 * @param lock
	 */
	public void lengthways_lock(boolean lock){
		lengthways_lock =lock ;
	}
	/**
	 * row() and line() return the current slot's row and column indices, not the grid size.
	 */
	public int row(){
		return tag_y ;
	}
	public int line(){
		return tag_x ;
	}
	public float cx(){
		return cx;
	}
	
	public float cy(){
		return cy;
	}


	/**
	 * Hook that receives getscalex() and getscaley() whenever a drag or animation moves the
	 * offset; empty here.
	 */
	public void show_scale(float scalex,float scaley) {
		 
	}
	/**
	 * 传入的x，y为任意位置处的x与y坐标
	 * @param x
	 * @param y
	 */
	public void setTabPosition(float x,float y){
		// Point on which the indicator grid is centred.
		tab_x = x;
		tab_y = y;
	}
	public void setTabInterval(float interval_width,float interval_height){
		this.tab_interval_width = interval_width;
		this.tab_interval_height = interval_height;
	}
	public void setTabImage(Image has_focus,Image no_focus){
		im[0] = has_focus;
		im[1] = no_focus;
	}

	/**
	 * Any value other than the three TAG_ constants makes acceleration and upDate do nothing.
	 */
	public void setAction(int mode){
		this.mode = mode;
	}
}
