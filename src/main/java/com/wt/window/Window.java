/*
 * Abstract base for a tree of drawable, touchable nodes whose children are kept as integer handles
 * and resolved through a shared window manager. Setters change the local data, mark the node dirty
 * and broadcast an event: event_signal tells the father through window_child_event and each
 * non-stopped child through window_father_event, then the node's own this_event runs. Each frame
 * window_upDate advances any running combo action, rebuilds the real (parent-composed) data and
 * matrices, and recurses into children; window_render paints and recurses the same way. Touches
 * enter at a root, are mapped into each node's local space by d_touch_matrix, and are offered to
 * children from the last index back before the node's own handler. Show and hide either switch at
 * once or play a combo action whose end, seen in window_action_end, sets the final shown or
 * stopped flags.
 */
package com.wt.window;

import android.view.KeyEvent;

import com.wt.action.ActionDate;
import com.wt.action.ActionPlay;
import com.wt.action.ComboAction;
import com.wt.action.Move;
import com.wt.wtopengl.Colour;
import com.wt.wtopengl.Matrix;
import com.wt.wtopengl.Size;
import com.wt.wtopengl.Vector2;
import com.wt.wtopengl.log;
import com.wt.wtopengl.t3;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Vector;

/**
 * Subclasses supply the abstract callbacks below; the tree, event, action and touch routing code
 * here calls them at fixed points.
 */
public abstract class Window {
	
	// 窗口事件定义
	public static final int WINDOW_EVENT_OFFSET    =  0;			// 位置变化
	public static final int WINDOW_EVENT_ROTATE    =  1;			// 旋转
	public static final int WINDOW_EVENT_ZOMM	   =  2;			// 缩放
	public static final int WINDOW_EVENT_ANCHOR	   =  3;			// 锚点
	public static final int WINDOW_EVENT_ALPHA	   =  4;			// 透明度
	public static final int WINDOW_EVENT_NORMAL	   =  5;			// 恢复正常
	public static final int WINDOW_EVENT_EARN_FOCUS = 6;			// 获得焦点
	public static final int WINDOW_EVENT_LOSE_FOCUS = 7;			// 失去焦点
	public static final int WINDOW_EVENT_DISABLED   = 8;			// 禁用
	public static final int WINDOW_EVENT_HIDE		= 9;			// 隐藏
	public static final int WINDOW_EVENT_SHOW		= 10;			// 显示
	public static final int WINDOW_EVENT_DELETE		= 11;			// 删除
	public static final int WINDOW_EVENT_EXIT		= 12;			// 退出
	public static final int WINDOW_EVENT_ENTER		= 13;			// 进入
	
	/**
	 * Values held in d_date.state; set_state moves between them and emits the matching focus,
	 * disabled or normal events.
	 */
	public static final int WINDOW_STATE_SHOW		= 0;			// 正常状态
	public static final int WINDOW_STATE_FOCUS		= 1;			// 焦点状态
	public static final int WINDOW_STATE_DISABLED	= 2;  			// 窗口禁用掉
	
	/**
	 * Stays -1 until the window is registered with the manager; addChild registers handle-less
	 * windows through addWindow.
	 */
	protected int d_handle;											// 窗口句柄
	float d_z;														// 层叠层次
	public Window d_father;											// 父窗口对象
	/**
	 * Local values written by the setters, relative to the father.
	 */
	NodeDate d_date;												// 窗口数据信息
	/**
	 * Local data composed with the father's real data by update_realityDate; children read this
	 * when they rebuild their own.
	 */
	public NodeDate d_realityDate;									// 窗口实际数据
	Size d_size;													// 窗口大小
	/**
	 * Child handles, not objects; after seqencing they are in ascending z, so index 0 paints first
	 * and the last index is offered touches first.
	 */
	Vector<Integer>	 d_child;										// 所有子窗口
	/**
	 * Handles of children put in focus by a press; window_upDate returns those holding no pointer
	 * to the normal state.
	 */
	LinkedList<Integer> d_focus;									// 焦点窗口
	/**
	 * Pointer ids this window is handling; window_touch_pressed refuses new ones once
	 * d_max_point_count is reached.
	 */
	LinkedList<Integer> d_touch_id;									// 点击窗口
	/**
	 * Maps a pointer id to the child handle that accepted its press, so moves and releases go to
	 * that child first.
	 */
	HashMap<Integer , Integer> d_child_focus;						// 每个点对应的子窗口
	public Matrix d_matrix;											// 类旋转缩放平移矩阵
	public Matrix d_touch_matrix;									// 触屏旋转缩放平移矩阵
	/**
	 * Dirty flag consumed by window_upDate, which then calls update_realityDate once per frame.
	 */
	boolean d_update;												// 是否update
	boolean d_show;													// 显示
	/**
	 * When true window_upDate clears d_render and returns, so neither this window nor any child
	 * updates or paints.
	 */
	boolean d_stop;													// 是否停止，停止 像计时器 动作等不会更新
	/**
	 * d_ishide is true while the window counts as shown for hide(); hide clears it and show sets
	 * it again.
	 */
	boolean d_render,d_ishide;										// 是否渲染
	/**
	 * Set by an unclaimed press; the next window_upDate uses it to release focus from idle
	 * children.
	 */
	boolean touchDown;												// 触屏
	/**
	 * -1 means no action; show and hide then switch at once.
	 */
	int d_show_action_id;									 		// 显示动作ID
	int d_stop_action_id;									 		// 停止动作ID
	int d_max_point_count;											// 最大触屏事件
	Graphics d_g;													// 屏幕渲染对象
	ActionPlay	d_action;											// 动作
	boolean d_isPlayActoin;											// 是否有动作
	/**
	 * Set when a child is added or moves; window_upDate then reorders d_child by z.
	 */
	boolean d_sorting;												// 是否需要排序
	boolean showRect;												// 是否显示AABB框
	
	WindowMgr d_winMgr;												// 窗口管理器
	
	public Window()
	{
		d_handle = -1;
		d_size = new Size();
		d_date = new NodeDate();
		d_realityDate = new NodeDate();
		d_z = 0;
		d_father = null;
		d_child = new Vector<Integer>();
		d_focus = new LinkedList<Integer>();
		d_touch_id = new LinkedList<Integer>();
		d_child_focus = new HashMap<Integer, Integer>(10);
		d_matrix = new Matrix();
		d_touch_matrix = new Matrix();
		d_matrix.LoadIdentity();
		d_touch_matrix.LoadIdentity();
		d_update = true;
		d_show = true;
		d_stop = false;
		d_render = true;
		d_ishide = true;
		d_show_action_id = -1;
		d_stop_action_id = -1;
		d_max_point_count = 1;
		d_g = new Graphics(this);
		touchDown = false;
		d_action = new ActionPlay();
		d_isPlayActoin = false;
		showRect = false;
		
		// Every window resolves handles through this one manager, captured at construction.
		d_winMgr = t3.winMgr;
	}
	
	/**
	 * Same initial state as the default constructor, only with a given size.
	 */
	public Window(float width , float height)
	{
		d_handle = -1;
		d_size = new Size(width,height);
		d_date = new NodeDate();
		d_realityDate = new NodeDate();
		d_z = 0;
		d_father = null;
		d_child = new Vector<Integer>();
		d_focus = new LinkedList<Integer>();
		d_touch_id = new LinkedList<Integer>();
		d_child_focus = new HashMap<Integer, Integer>(10);
		d_matrix = new Matrix();
		d_touch_matrix = new Matrix();
		d_matrix.LoadIdentity();
		d_touch_matrix.LoadIdentity();
		d_update = true;
		d_show = true;
		d_stop = false;
		d_render = true;
		d_ishide = true;
		d_show_action_id = -1;
		d_stop_action_id = -1;
		d_max_point_count = 1;
		d_g = new Graphics(this);
		touchDown = false;
		d_action = new ActionPlay();
		d_isPlayActoin = false;
		
		showRect = false;
		
		d_winMgr = t3.winMgr;
	}
	
	
	// 窗口回调事件部分
	public abstract void upDate();
	public abstract void paint(Graphics g);
	public abstract void this_event(int e);
	public abstract void father_event(int e);
	public abstract void child_event(int e,int id);
	public abstract void action_end(int ActionId);
	
	public abstract boolean OnTouchPressed(int Id,float x , float y);
	public abstract boolean OnTouchMoved(int Id , float x , float y);
	public abstract boolean OnTouchReleased(int Id,float x , float y);
	
	public abstract boolean KeyPressed(int key , KeyEvent e);
	public abstract boolean KeyReleased(int key , KeyEvent e);
	
	
	// 设置窗口位置
	public void setX(float x)
	{
		// The real position is not recomputed here; it waits for the next window_upDate, which
		// sees d_update.
		d_update = true;
		d_date.pos.d_x = x;
		
		// 触发事件
		event_signal(WINDOW_EVENT_OFFSET);
		this_event(WINDOW_EVENT_OFFSET);
		
	}
	// 设置窗口位置
	public void setY(float y)
	{
		d_update = true;
		d_date.pos.d_y = y;
		
		// 触发事件
		event_signal(WINDOW_EVENT_OFFSET);
		this_event(WINDOW_EVENT_OFFSET);
		
	}
	// 设置窗口的Z值
	public void setZ(float z)
	{
		d_update = true;
		// Reuses the offset event so the father, in window_child_event, sets d_sorting and
		// reorders its children by the new z.
		d_z = z;
		
		// 触发事件
		event_signal(WINDOW_EVENT_OFFSET);
		this_event(WINDOW_EVENT_OFFSET);
		
	}
	// 设置窗口位置
	public void setPosition(float x , float y)
	{
		d_update = true;
		d_date.pos.d_x = x;
		d_date.pos.d_y = y;
		
		// 触发事件
		event_signal(WINDOW_EVENT_OFFSET);
		this_event(WINDOW_EVENT_OFFSET);
		
	}
	// 设置窗口大小
	public void setSize(float width , float height)
	{
		// Size change is reported as an offset, so the father re-sorts and children mark
		// themselves dirty.
		d_update = true;
		d_size.d_width = width;
		d_size.d_height = height;
		
		// 触发事件
		event_signal(WINDOW_EVENT_OFFSET);
		this_event(WINDOW_EVENT_OFFSET);
		
	}
	// 设置窗口缩放
	public void setScale(float sx , float sy)
	{
		d_update = true;
		d_date.scale.d_x = sx;
		d_date.scale.d_y = sy;
		
		// 触发事件
		event_signal(WINDOW_EVENT_ZOMM);
		this_event(WINDOW_EVENT_ZOMM);
		
	}
	// 设置窗口锚点
	public void setAnchor(float x , float y)
	{
		d_update = true;
		d_date.anchor.d_x = x;
		d_date.anchor.d_y = y;
		
		// 触发事件
		event_signal(WINDOW_EVENT_ANCHOR);
		this_event(WINDOW_EVENT_ANCHOR);
		
	}
	/**
	 * 设置窗口锚点
	 * @param rx 整个窗口宽度的比例x
	 * @param ry 整个窗口高度的比例y
	 */
	public void setAnchorf(float rx , float ry)
	{
		d_update = true;
		// Anchor is a fraction of the current size, e.g. width 200 and rx 0.5 give anchor x 100;
		// call setSize first if the size is changing.
		d_date.anchor.d_x = width() * rx;
		d_date.anchor.d_y = height() * ry;
		
		// 触发事件
		event_signal(WINDOW_EVENT_ANCHOR);
		this_event(WINDOW_EVENT_ANCHOR);
		
	}
	public void setAngle(float angle)
	{
		d_update = true;
		d_date.angle = angle;

		// 触发事件
		event_signal(WINDOW_EVENT_ROTATE);
		this_event(WINDOW_EVENT_ROTATE);
		
	}
	// 设置颜色
	public void setColour(Colour c)
	{
		// Unlike the other setters the real colour is updated immediately, each channel multiplied
		// by the father's real channel.
		d_date.colour.setARGB(c.d_alpha, c.d_red, c.d_green, c.d_blue);
		
		if(d_father != null){
			Colour fColor = d_father.d_realityDate.colour;
			d_realityDate.colour.setARGB(d_date.colour.d_alpha * fColor.d_alpha ,
										 d_date.colour.d_red   * fColor.d_red, 
										 d_date.colour.d_green * fColor.d_green, 
										 d_date.colour.d_blue  * fColor.d_blue);
		}
		else
			d_realityDate.colour.setARGB(d_date.colour.d_argb);
		
		// 触发事件
		event_signal(WINDOW_EVENT_ALPHA);
		this_event(WINDOW_EVENT_ALPHA);
		
	}
	
	/**
	 * 设置窗口显示
	 * @param t true 显示
	 * 		   false 直接显示不进行动作
	 */
	public void show(boolean t)
	{
		if(t == true){
			// Already shown, or no show action set: takes the immediate path, which does nothing
			// when d_show is already true.
			if(d_show || d_show_action_id == -1 ){
				show(false);
			}
			else {
				// Animated show: d_show stays false until window_action_end sees the show action
				// finish, so upDate and touches are skipped meanwhile.
				d_stop = false;
				d_update = true;
				d_ishide = true;
				event_signal(WINDOW_EVENT_ENTER);
				this_event(WINDOW_EVENT_ENTER);
				play_action(d_show_action_id, 1);
			}
		}
		else {
			// Immediate show only acts when hidden, so repeated calls emit no duplicate enter or
			// show events.
			if(d_show == false){
				d_stop = false;
				d_show = true;
				d_update = true;
				d_ishide = true;
				event_signal(WINDOW_EVENT_ENTER);
				this_event(WINDOW_EVENT_ENTER);
				event_signal(WINDOW_EVENT_SHOW);
				this_event(WINDOW_EVENT_SHOW);
			}
		}
	}
	
	/**
	 * 设置窗口不显示
	 * @param t true 动画方式隐藏
	 * 		   false 直接隐藏不进行动作
	 */
	public void hide(boolean t)
	{
		if(t == true){
			// Animated hide needs the window to count as shown and a hide action; d_stop is only
			// set when the action ends, so it keeps rendering during the animation.
			if(d_ishide && d_stop_action_id != -1){
				d_show = false;
				d_update = true;
				play_action(d_stop_action_id, 1);
				// The state is set directly rather than through set_state, so only a lose-focus
				// event goes out and no normal event is emitted.
				if(d_date.state == WINDOW_STATE_FOCUS){
					d_child_focus.clear();
					d_touch_id.clear();
					d_date.state = WINDOW_STATE_SHOW;
					event_signal(WINDOW_EVENT_LOSE_FOCUS);
				}
				d_ishide = false;
				event_signal(WINDOW_EVENT_HIDE);
				this_event(WINDOW_EVENT_HIDE);
			}
			else
				hide(false);
		}
		else {
			if(d_ishide){
				// Immediate hide: d_stop makes the next window_upDate stop rendering and updating
				// this subtree.
				d_stop = true;
				d_show = false;
				d_update = true;
				if(d_date.state == WINDOW_STATE_FOCUS){
					d_child_focus.clear();
					d_touch_id.clear();
					d_date.state = WINDOW_STATE_SHOW;
					event_signal(WINDOW_EVENT_LOSE_FOCUS);
				}
				d_ishide = false;
				event_signal(WINDOW_EVENT_HIDE);
				this_event(WINDOW_EVENT_HIDE);
				event_signal(WINDOW_EVENT_EXIT);
				this_event(WINDOW_EVENT_EXIT);
			}
		}
	}
	/**
	 * 设置窗口显示动画
	 * @param id  动画ID
	 */
	public void set_show_action(int id)
	{
		// -1 is ignored; the id must exist in t3.cactMgr and differ from the hide action, because
		// window_action_end tells the two apart by id. On failure it logs and the old value stays.
		if(id != -1){
			if(t3.cactMgr.contain(id)){
				if(d_stop_action_id != id)
					d_show_action_id = id;
				else
					log.e("NULL repeat!!!!");
			}
			else
				log.e("NULL ComobAction!!!!");
		}
	}
	/**
	 * 设置窗口隐藏动画
	 * @param id  动画ID
	 */
	public void set_hide_action(int id)
	{
		// Mirror of set_show_action: the id must exist and differ from the show action id.
		if(id != -1){
			if(t3.cactMgr.contain(id)){
				if(d_show_action_id != id)
					d_stop_action_id = id;
				else
					log.e("NULL repeat!!!!");
			}
			else
				log.e("NULL ComobAction!!!!");
		}
	}
	/**
	 * 获取Z轴坐标
	 * @return d_z
	 */
	public float z(){return d_z;}
	/**
	 * 获取x,y位置
	 */
	public float x()		{return d_date.pos.d_x;}
	public float y()		{return d_date.pos.d_y;}
	/**
	 * 获取窗口大小
	 * @return d_width or d_height
	 */
	public float width()	{return d_size.d_width;}
	public float height()	{return d_size.d_height;}
	/**
	 * 获取窗口大小+
	 * @return 大小类
	 */
	public Size  size()		{return new Size(d_size);}
	/**
	 * 获取窗口缩放
	 * @return x,y 缩放
	 */
	public Vector2 scale()	{return new Vector2(d_date.scale);}
	public Vector2 anchor() {return new Vector2(d_date.anchor);}
	public float angle()		{return d_date.angle;}
	/**
	 * Packed ARGB of the local colour, not the father-composed real colour.
	 */
	public int	 colour()	{return d_date.colour.d_argb;}
	/**
	 * 获取父窗口，窗口句柄
	 */
	public Window father() 	{return d_father;}
	public int getHandle()  {return d_handle;}
	public int handle() 	{return d_handle;}
	public int state()		{return d_date.state;}
	/**
	 * 设置最大相应触屏事件个数
	 * @param c 
	 */
	public void setMaxTouchCount(int c){d_max_point_count = c;}
	
	/**
	 * 循环调用主要操作绘制
	 */
	public void window_render()
	{
		//如果不显示就不绘制
		if(d_render == false)
			return ;
		
		// Paint happens before the children, so children are drawn over their father and later
		// children over earlier ones.
		paint(d_g);
		
		// 调试用  绘出AABB框
		if(showRect){
			// Debug outline in local coordinates from (0,0) to (width, height).
			d_g.drawLine(0, 0         , width(), 0		     , 1, 	new Colour(0XFFFF0000));
			d_g.drawLine(width() , 0  , width(), height( )   , 1, 	new Colour(0XFFFF0000));
			d_g.drawLine(0, 0         , 0		 , height() , 1, 	new Colour(0XFFFF0000));
			d_g.drawLine(0, height()  , width(), height( )   , 1, 	new Colour(0XFFFF0000));
		}
		
		//递归子窗口修改数据
		for(int i = 0 ; i < d_child.size() ; ++i 

				)
			d_winMgr.getWindow(d_child.get(i)).window_render();
	}
	/**
	 * 循环调用主要操作更新数据、角色移动等
	 */
	public void window_upDate()
	{
		//窗口被停止则不渲染，也不更新自身和子窗口
		if(d_stop){ 
			// d_render is restored at the end of a normal pass, so a stopped window stays
			// invisible until d_stop is cleared.
			d_render = false;
			return  ;
		}
		// 窗口失去焦点
		if(touchDown){
			Iterator<Integer> iter = d_focus.iterator();
			while(iter.hasNext()){
				Window window = d_winMgr.getWindow(iter.next());
				if(window != null){
					if(window.d_touch_id.size() == 0){
						window.set_state(WINDOW_STATE_SHOW);
					}
				}
			}
			touchDown = false;
		}
		
		
		// The subclass update runs only while shown, so during an animated show or hide only the
		// action advances.
		if(d_show)
			upDate();
		
		
		//如果有正在播放的动作，更新操作
		if(d_isPlayActoin){
			// The action's current values are applied even on its final frame, before
			// window_action_end, so the end values always land.
			d_action.upDate();
			if(d_action.isPlay())
				update_actoin(d_action.getActionDate(), d_action.getComboAction());
			else{
				update_actoin(d_action.getActionDate(), d_action.getComboAction());
				d_isPlayActoin = false;
				window_action_end(d_action.getComboAction().getID());
			}
		}
		//更新实际数据
		if(d_update){
			// Runs after the action step because the action setters mark d_update in this same
			// frame; children recurse afterwards, so they compose against this frame's father
			// matrix.
			update_realityDate();
			d_update = false;
		}
		// 重新排列子窗口的层次
		if(d_sorting){
			seqencing();
			d_sorting = false;
		}
		//递归子窗口修改数据
		for(int i = 0 ; i < d_child.size() ; ++i
				)
			d_winMgr.getWindow(d_child.get(i)).window_upDate();
		
		//能到这来说明 不先要stop这个Window
		d_render = true;
	}
	
	/**
	 * A running action is first jumped to its end values by finishAction; window_action_end is not
	 * called for it.
	 */
	public void play_action(int id , float scale)
	{
		if(t3.cactMgr.getComobAction(id) != null){
			if(d_isPlayActoin)
				finishAction();
			d_isPlayActoin = true;
			d_action.setComboAction(t3.cactMgr.getComobAction(id));
			d_action.play(scale);
		}
		else{
			log.w("NULL ComobAction!!! ID = "+id);
		}
	}
	
	/**
	 * This overload replaces any running action without jumping it to its end.
	 */
	public void play_action(ComboAction action , float scale)
	{
		if(action != null){
			d_isPlayActoin = true;
			d_action.setComboAction(action);
			d_action.play(scale);
		}
	}
	
	/**
	 * Builds a one-step combo moving from the current position to (x, y) over time and plays it
	 * with no scale argument.
	 */
	public void play_Move(float x,float y,int time)
	{
		d_isPlayActoin = true;
		
		ComboAction action = t3.cactMgr.create(false);
		action.addAction(Move.To(x(), y(), x, y, time, 0));
		
		d_action.setComboAction(action);
		d_action.play();
	}
	
	/**
	 * Same as the other play_Move but the start point is given instead of the current position.
	 */
	public void play_Move(float sx , float sy , float x,float y,int time)
	{
		d_isPlayActoin = true;
		
		ComboAction action = t3.cactMgr.create(false);
		action.addAction(Move.To(sx, sy, x, y, time, 0));
		
		d_action.setComboAction(action);
		d_action.play();
	}
	
	/**
	 * 窗口动作完全停止后的相应
	 * @param action_id  动画ID
	 */
	void window_action_end(int action_id)
	{
		// Ids are compared to tell a finished show from a finished hide; any other action only
		// reaches action_end.
		if(action_id == d_show_action_id){
			d_show = true;
			event_signal(WINDOW_EVENT_SHOW);
			this_event(WINDOW_EVENT_SHOW);
		}
		else if(action_id == d_stop_action_id){
			d_stop = true;
			event_signal(WINDOW_EVENT_EXIT);
			this_event(WINDOW_EVENT_EXIT);
		}
		
		action_end(action_id);
	}
	/**
	 * Each channel the combo drives is pushed through the public setters, so every change fires
	 * its events and marks the window dirty.
	 */
	void update_actoin(ActionDate date , ComboAction action)
	{
		if(action.isMove()){
			setPosition(date.d_move.d_x, date.d_move.d_y);
		}
		if(action.isAnchor()){
			setAnchor(date.d_anchor.d_x, date.d_anchor.d_y);
		}
		if(action.isScale()){
			setScale(date.d_sclae.d_x, date.d_sclae.d_y);
		}
		if(action.isRotate())
			setAngle(date.d_rotate);
		
		if(action.isColor()){
			setColour(date.d_colour);
		}
	}
	// 窗口变化更新窗口数据
	public void update_realityDate()
	{
		//以父窗口为坐标系更新
		if(d_father != null)
		{
			//更新 缩放 旋转
			Colour		fColor = d_father.d_realityDate.colour;
			// Real angle is the sum and real scale the product, e.g. father angle 30 and local 15
			// give 45, father scale 2 and local 0.5 give 1.
			Vector2    fScale = d_father.d_realityDate.scale;
			//更新颜色
			d_realityDate.colour.setARGB(d_date.colour.d_alpha * fColor.d_alpha ,
										 d_date.colour.d_red   * fColor.d_red, 
										 d_date.colour.d_green * fColor.d_green, 
										 d_date.colour.d_blue  * fColor.d_blue);
			//更新旋转角度
			d_realityDate.angle = d_father.d_realityDate.angle + d_date.angle;
			
			d_realityDate.scale.setXY(fScale.d_x * d_date.scale.d_x, 
									   fScale.d_y * d_date.scale.d_y);
			// 更新位置
			d_father.d_matrix.Multiply(d_father.d_matrix,d_date.pos, d_realityDate.pos);
		}
		else{
			// A root window's real data equals its local data.
			d_realityDate.colour.setARGB(d_date.colour.d_argb);
			d_realityDate.angle = d_date.angle;
			d_realityDate.scale.setXY(d_date.scale);
			d_realityDate.pos.setXY(d_date.pos);
		}
		// The anchor is never composed with the father; it stays local.
		d_realityDate.anchor.setXY(d_date.anchor);
		
		update_matrix();
	}
	/**
	 *更新图形变化旋转缩放平移矩阵
	 */
	public void update_matrix()
	{
		//更新矩阵
		d_matrix.LoadIdentity();
		// Anchor shift, scale, rotation and position are applied in this sequence; changing the
		// sequence moves where the anchor point lands.
		d_matrix.Translate(-d_realityDate.anchor.d_x, -d_realityDate.anchor.d_y);	//移动到锚点
		d_matrix.Scale(d_realityDate.scale.d_x, d_realityDate.scale.d_y);			//缩放
		d_matrix.Rotate(d_realityDate.angle);									//旋转
		d_matrix.Translate(d_realityDate.pos.d_x, d_realityDate.pos.d_y);			//平移
		
		/* 更新触屏矩阵
		 * 通过触摸的点得到变换后真实的点
		 * 平移 旋转 缩放的是一个窗口的坐标系统，
		 * 所以更改触摸矩阵为平移 旋转 缩放取逆向(斜线向箭头方向为矩阵相乘顺序)
		 */
		d_touch_matrix.LoadIdentity();
		// Built from local data, not real data, because touch points are converted one level at a
		// time as they pass down the tree. Scale components must be nonzero, since zero gives an
		// infinite factor.
		d_touch_matrix.Translate(- d_date.pos.d_x, - d_date.pos.d_y);
		d_touch_matrix.Rotate(-d_date.angle);
		d_touch_matrix.Scale(1/d_date.scale.d_x, 1/d_date.scale.d_y);
		d_touch_matrix.Translate(d_date.anchor.d_x, d_date.anchor.d_y);
	}
	
	
	public void window_father_event(int e)
	{
		// Depth first: non-stopped children receive the event before this window's own
		// father_event and flag handling.
		for(int i = 0 ; i < d_child.size() ; ++i)
		{
			Window child = d_winMgr.getWindow(d_child.get(i));

			//如果子窗口不停止
			if(!child.d_stop)
				child.window_father_event(e);
		}
		
		father_event(e);
		
		switch(e)
		{
			// Real data depends on the father, so most father changes just mark this window dirty.
			case WINDOW_EVENT_OFFSET:
				d_update = true;
				break;
			case WINDOW_EVENT_ROTATE:
				d_update = true;
				break;
			case WINDOW_EVENT_ZOMM:
				d_update = true;
				break;
			case WINDOW_EVENT_ANCHOR:
				d_update = true;
				break;
			case WINDOW_EVENT_ALPHA:
				d_update = true;
				break;
			case WINDOW_EVENT_NORMAL:
				d_update = true;
				// Focus-ending events drop every pointer this window was tracking and the child
				// each pointer was routed to.
				d_child_focus.clear();
				d_touch_id.clear();
				break;
			case WINDOW_EVENT_EARN_FOCUS:
				d_update = true;
				break;
			case WINDOW_EVENT_LOSE_FOCUS:
				d_update = true;
				d_child_focus.clear();
				d_touch_id.clear();
				break;
			case WINDOW_EVENT_DISABLED:
				d_update = true;
				d_child_focus.clear();
				d_touch_id.clear();
				break;
			case WINDOW_EVENT_HIDE:
				d_update = true;
				d_child_focus.clear();
				d_touch_id.clear();
				break;
			case WINDOW_EVENT_SHOW:
				d_update = true;
				break;
			case WINDOW_EVENT_DELETE:
				// Non-stopped descendants got the delete first through the recursion above, so
				// they remove themselves as well.
				d_winMgr.removeWindow(d_handle);//无视子窗口
				break;
			case WINDOW_EVENT_EXIT:
				//如果有正在播放的动作，更新操作
				if(isPlayActoin()){
					if(d_action.getComboAction().getID() == d_show_action_id)
						show(false);
					else if(d_action.getComboAction().getID() == d_stop_action_id)
						hide(false);
					finishAction();
				}
			default:
				break;
		}
	}	
	public void 	window_child_event(int e,int id)
	{
		child_event(e,id);
		
		// Child events arrive after the child has changed; this_event on the child is called by
		// the child itself afterwards.
		switch(e)
		{
			case WINDOW_EVENT_OFFSET:
				// Any child offset, z or size change triggers a z re-sort on the next update.
				d_sorting = true;
				break;
			case WINDOW_EVENT_EARN_FOCUS:
				focus_add(id);
				break;
			case WINDOW_EVENT_LOSE_FOCUS:
				focus_remove(id);
				break;
			case WINDOW_EVENT_DELETE:
				// Removes only the first matching handle from d_child.
				for(int i = 0 ; i < d_child.size() ; ++i)
				{
					if(d_child.get(i) ==  id){
						d_child.remove(i);
						break;
					}
				}
				break;
			default:
				break;
		}
	}	
	/**
	 * Does not call this_event; each caller does that right after, so the father and children
	 * react before the window itself.
	 */
	public void event_signal(int e)
	{
		// 如果有父窗口通知父窗口
		if(d_father != null)
			d_father.window_child_event(e,d_handle);
		for(int i = 0 ; i < d_child.size() ; ++i)
		{
			Window child = d_winMgr.getWindow(d_child.get(i));

			// 子窗口遍历递归
			if(!child.d_stop)
				child.window_father_event(e);
		}
	}
	
	//矩阵变换
	public Vector2		touc_transition(float x , float y)
	{		
		// Maps a point given in the father's space into this window's local space.
		Vector2 out = new Vector2(x,y);
		Vector2 in = new Vector2(x, y);
		
		d_touch_matrix.Multiply(d_touch_matrix, in, out);
		
		return out;
	}
	
	//触屏响应
	public boolean window_touch_pressed(int id , float x , float y)
	{
		// Rejects disabled or unshown windows and presses beyond the pointer limit, e.g. with the
		// default limit 1 a second finger is refused.
		int state = d_date.state;
		
		if((state == WINDOW_STATE_DISABLED) || d_show == false || 
			d_touch_id.size() >= d_max_point_count)
			return false;
			
		//状态禁用,隐藏或者满点了则失效本次事件
		Vector2 pos = touc_transition(x, y);

		 //优先级的子窗口
		for(int i = d_child.size() - 1 ; i >= 0  ; --i )
		{
			Window child = d_winMgr.getWindow(d_child.get(i));
			
			if(child.collision(pos.d_x, pos.d_y)
				&& child.window_touch_pressed(id,pos.d_x, pos.d_y)
			){
				// The claiming child is remembered in d_focus and d_child_focus, and this window
				// also counts the pointer as its own.
				if(!find_focus(d_child.get(i)))
					d_focus.add(d_child.get(i));
				
				if(child.d_date.state == WINDOW_STATE_SHOW)
					child.set_state(WINDOW_STATE_FOCUS);
				
				d_child_focus.put(id,d_child.get(i));
				d_touch_id.add(id);
				return true;
			}
		}
		
		// Reached only when no child claimed the press; touchDown is set either way so focus is
		// reviewed next frame.
		boolean result = OnTouchPressed(id,pos.d_x, pos.d_y);
		
		//自己响应后，添加id
		if(result){
			d_touch_id.add(id);
		}
		
		// 更改窗口获得焦点状态，当事件更改时
		touchDown = true;
		
		return result;
	}
	public boolean window_touch_moved(int id , float x , float y)
	{
		int state = d_date.state; 
		if((state == WINDOW_STATE_DISABLED) || 
			d_show == false ||
			!isExistId(id)
			)
			return false;
		
		Vector2 pos = touc_transition(x, y);
		
		int down = -1; // 获取这个点touch的子窗口
		// The child that took the press gets first refusal; if it declines, other children under
		// the point and then this window are tried.
		if(d_child_focus.containsKey(id))
		{
			int i = d_child_focus.get(id);
			down = i;
			Window child = d_winMgr.getWindow(i);
			if(child != null)
				if(child.window_touch_moved(id,pos.d_x, pos.d_y))
					return true;
			//当前焦点窗口不允许触发焦点
			
		}
		//优先级的子窗口
		for(int i = d_child.size() - 1 ; i >= 0  ; --i )
		{
			Window child = d_winMgr.getWindow(d_child.get(i));

			//如果子窗口不是点子窗口
			if(child.handle() == down)
				continue;
			else if(child.collision(pos.d_x, pos.d_y)){
				if(child.window_touch_moved(id,pos.d_x, pos.d_y))
					return true;
			}
		}
		
		return OnTouchMoved(id,pos.d_x, pos.d_y);
	}
	public boolean window_touch_Released(int id , float x , float y)
	{
		int state = d_date.state;
		if((state == WINDOW_STATE_DISABLED) || 
				d_show == false ||
				!isExistId(id)
				)
				return false;


		// The id is removed before dispatch, so the slot is free even if nobody accepts the
		// release.
		if(d_touch_id.size() > 0){
			Iterator<Integer> iter = d_touch_id.iterator();
			while(iter.hasNext()){
				if(iter.next() == id){
					iter.remove();
					break;
				}
			}
		}
		
		Vector2 pos = touc_transition(x, y);
		
		int down = -1; // 获取这个点touch的子窗口
		if(d_child_focus.containsKey(id))
		{
			int i = d_child_focus.get(id);
			down = i;
			// The pointer's child mapping is dropped here, so the release is routed to that child
			// only once.
			d_child_focus.remove(id);

			Window child = d_winMgr.getWindow(i);
			if(child != null){
				if(child.window_touch_Released(id, pos.d_x, pos.d_y))
					return true;
			}
		}	
		
		//优先级的子窗口
		for(int i = d_child.size() - 1 ; i >= 0  ; --i )
		{
			Window child = d_winMgr.getWindow(d_child.get(i));


			//如果子窗口不是点子窗口
			if(child.handle() == down)
				continue;
			else if(child.collision(pos.d_x, pos.d_y)){
				if(child.window_touch_Released(id,pos.d_x, pos.d_y))
					return true;
			}
		}
		
		return OnTouchReleased(id,pos.d_x, pos.d_y);
	}
	public boolean window_key_pressed(int key , KeyEvent e)
	{
		int state = d_date.state;
		if((state == WINDOW_STATE_DISABLED) || 
				d_show == false 
				)
				return false;
		//优先级的子窗口
		for(int i = d_child.size() - 1 ; i >= 0  ; --i )
		{
			Window child = d_winMgr.getWindow(d_child.get(i));
			if(child.window_key_pressed(key, e))
				return true;
		}
		
		return KeyPressed(key, e);
	}
	public boolean window_key_released(int key , KeyEvent e)
	{
		int state = d_date.state;
		if((state == WINDOW_STATE_DISABLED) || 
				d_show == false 
				)
				return false;
		//优先级的子窗口
		for(int i = d_child.size() - 1 ; i >= 0  ; --i )
		{
			Window child = d_winMgr.getWindow(d_child.get(i));
			if(child.window_key_released(key,e))
				return true;
		}
		
		return KeyReleased(key, e);
	}
	//是否存在此触屏事件
	public boolean isExistId(int id)
	{
		// Example with limit 1: no tracked ids gives true for any id; with id 3 tracked only 3
		// gives true.
		if(d_touch_id.size() < d_max_point_count)
			return true;
		
		Iterator<Integer> iter = d_touch_id.iterator();
		boolean down = false;
		
		while(iter.hasNext())
		{
			if(id == iter.next())
			{
				down = true;
				break;
			}
		}
		return down;
	}
	//判断点是否在窗口之内
	public boolean collision(float x, float y){
		// The point is converted to local space and tested against the inclusive rectangle from
		// (0,0) to (width, height).
		Vector2 pos = touc_transition(x, y);
		//在矩形之中
		return 	((pos.d_x <= d_size.d_width) && 
				 (pos.d_x >= 0              ) && 
				 (pos.d_y <= d_size.d_height) && 
				 (pos.d_y >= 0              ));
	}
	public void  addPoint(int pointId,int winId){
		d_child_focus.put(pointId, winId);
	}
	public void set_state(int state){
		// Setting the same state does nothing; the new state is stored only after the events, so
		// handlers still see the old one.
		if(state == d_date.state)
			return;
		switch(state)
		{
			case WINDOW_STATE_DISABLED:
			{
				// Leaving focus sends lose-focus to this window and its subtree through
				// window_father_event, which also clears its pointer maps.
				if(d_date.state == WINDOW_STATE_FOCUS){
					window_father_event(WINDOW_EVENT_LOSE_FOCUS);
					d_child_focus.clear();
					d_touch_id.clear();
				}
				event_signal(WINDOW_EVENT_DISABLED);
				this_event(WINDOW_EVENT_DISABLED);
			}
			break;
			case WINDOW_STATE_FOCUS:
			{
				// Focus events fire only from the normal state; moving from disabled to focus
				// changes state silently.
				if(d_date.state == WINDOW_STATE_SHOW){
					event_signal(WINDOW_EVENT_EARN_FOCUS);
					this_event(WINDOW_EVENT_EARN_FOCUS);
				}
			}
			break;
			case WINDOW_STATE_SHOW:
			{
				if(d_date.state == WINDOW_STATE_FOCUS){
					window_father_event(WINDOW_EVENT_LOSE_FOCUS);
					d_child_focus.clear();
					d_touch_id.clear();
				}
				event_signal(WINDOW_EVENT_NORMAL);
				this_event(WINDOW_EVENT_NORMAL);
			}
			break;
		}
		
		d_date.state =  state;
		d_update = true;
	}

	//动作是否在进行中
	public boolean isPlayActoin(){return d_isPlayActoin;}
	
	/**
	 * Removes the handle from the manager only; d_child is not changed here.
	 */
	public void  removeWindow(int handle){
		d_winMgr.removeWindow(handle);
	}
	
	//父子关系找儿子
	public Window getIndexChild(int index){
		
		// The index is a position in the current z order.
		return d_winMgr.getWindow(d_child.get(index));
	}
	public Window getChild(int handle){
		
		return d_winMgr.getWindow(handle);
	}
	public void  addChild(Window child)
	{
		// A window already attached to a father is refused, so a node cannot sit in two child
		// lists through this path.
		if(child == null || child.father() != null){
			log.e("add Child fail!!!");
			return;
		}
		//窗口handle为空
		if(child.handle() == -1)
			d_child.add(d_winMgr.addWindow(child));
		else
			d_child.add(child.handle());
		
		child.d_father = this;
		d_sorting = true;

	}
	/**
	 * The handle must already be registered with the manager.
	 */
	public void  addChild(int child_handle){
		Window window = d_winMgr.getWindow(child_handle);
		//窗口类不存在或者窗口有父节点
		if(window == null || window.father() != null){
			log.e("add Child fail!!!");
			return;
		}
		
		window.d_father = this;
		d_child.add(child_handle);
		d_sorting = true;
	}
	public void  removeChild(int handle)
	{
		Window child = d_winMgr.getWindow(handle);
		
		if(child == null)return;
		if(child.father() != this)return;
		
		// Only detaches when this window is the father; a focused child is returned to normal
		// first, and the child stays registered with the manager.
		for(int i = 0 ; i < d_child.size() ; ++i)
		{
			if(d_child.get(i) == child.handle()){
				if(child.state() == WINDOW_STATE_FOCUS)
					child.set_state(WINDOW_STATE_SHOW);
				
				child.d_father = null;
				
				d_child.remove(i);
			}
		}
	}
	public void focus_remove(int id)
	{
		// Removes only the first matching handle.
		Iterator<Integer> iter = d_focus.iterator();
		
		while(iter.hasNext())
		{
			if(id == iter.next()){
				iter.remove();
				break;
			}
		}
	}
	public void  focus_add(int id)
	{
		// Keeps d_focus free of duplicates.
		if(!find_focus(id))
			d_focus.add(id);
	}
	public boolean find_focus(int id)
	{
		Iterator<Integer> iter = d_focus.iterator();
		boolean down = false;
		
		while(iter.hasNext())
		{
			if(iter.next() == id)
			{
				down = true;
				break;
			}
		}
		return down;
	}
	public void	 seqencing()
	{
		//排序
		
		for(int i = 0 ; i < d_child.size() ; ++i) 
		{
			// Pairwise exchange sort into ascending z, e.g. z values [3,1,2] become [1,3,2] and
			// then [1,2,3]; equal z values are not swapped with each other.
			for(int j = i+1; j < d_child.size();++j)
			{
				Window bef_child = d_winMgr.getWindow(d_child.get(i));
				Window aft_child = d_winMgr.getWindow(d_child.get(j));
				
				if(bef_child.d_z > aft_child.d_z){
					int temp = d_child.get(i);
					d_child.set(i, d_child.get(j));
					d_child.set(j, temp);
				}
			}
		}
	}
	void finishAction()
	{
		ComboAction action = d_action.getComboAction();
		
		// Advancing the combo to delay plus duration leaves its final values in the action data,
		// which are then applied; window_action_end is not called.
		action.upDate(action.getDelay() + action.getDuration(), d_action.getActionDate());
		update_actoin(d_action.getActionDate(), d_action.getComboAction());
		
		d_isPlayActoin = false;
	}
	//设置是否显示AABB框
	public void showAABB(boolean t)
	{
		// Turns the debug outline drawn in window_render on or off.
		showRect = t;
	}
}
