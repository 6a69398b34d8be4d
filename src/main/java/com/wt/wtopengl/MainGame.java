/*
 * Runs a landscape, full-screen Activity whose GLSurfaceView it also renders and listens to, and
 * passes each frame, key and touch on to the SceneMgr taken from t3. Drawing works in a fixed 800
 * by 480 buffer: onSurfaceChanged derives the screen-to-buffer scales that GLRender and onTouch
 * rely on, so touches arrive in buffer units. onDrawFrame updates and renders the scene, can mark
 * active touches, counts frames and sleeps to hold the set frame rate. Static fields expose the
 * activity, GL handle and sizes to other classes, and dialogs are registered by index and opened
 * on the main thread.
 */
package com.wt.wtopengl;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.wt.window.AndroidDialog;
import com.wt.window.ControlAction;
import com.wt.window.SceneMgr;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Call order the code needs: onCreate builds the view and touch slots, onSurfaceCreated hands gl
 * to GLRender and calls main, then onSurfaceChanged sets the scales before frames are drawn.
 */
public class MainGame extends Activity implements GLSurfaceView.Renderer, View.OnTouchListener
{
  public static MainGame d_activity;
  /**
   * Dialog registry: the index in this vector is the id handed out by addAndroidDialog and later
   * passed to Dialog and onCreateDialog.
   */
  static Vector<AndroidDialog> anroidDialog=new Vector<AndroidDialog>(20);
  /**
   * Set in onSurfaceCreated and null before that, so setBackgroundColour needs the surface created
   * and, as with any OpenGL call, must run on the GL thread.
   */
  static GL10 gl=null;
  public static float d_scrnWidth;
  public static float d_scrnHeight;
  /**
   * Fixed drawing size; d_WidthScale and d_HeightScale map it to the screen, so a screen 1600
   * pixels wide gives a width scale of 2.
   */
  public static float d_bufWidth=800.0f;
  public static float d_bufHeight=480.0f;
  public static float d_WidthScale;
  public static float d_HeightScale;
  /**
   * Inverse of the draw scales, turning raw touch pixels into buffer units; both stay 0 until
   * onSurfaceChanged runs.
   */
  float d_WidthTouchScale;
  float d_HeightTouchScale;
  GLSurfaceView glView;
  SceneMgr d_sceneManager;
  TouchInfo uiTouchInfo[];
  boolean showTouch;

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
    glView=new GLSurfaceView(this);
    // The context is kept over pause, because onSurfaceCreated starts the game again.
    glView.setPreserveEGLContextOnPause(true);
    glView.setRenderer(this);
    glView.setOnTouchListener(this);

    // The scene manager comes from t3, so t3.sceneMgr must exist before onCreate or set_state
    // below fails; d_activity is what exit and Dialog use.
    t3.mainGame=this;
    d_activity=this;
    d_sceneManager = t3.sceneMgr;
    d_sceneManager.set_state(com.wt.window.Window.WINDOW_STATE_FOCUS);

    // Pointer ids index this array directly, so only ids 0 to 9 have a slot. Every slot starts in
    // TOUCH_STATE_DEL, the state ACTION_UP writes, so onDrawFrame draws nothing for it.
    uiTouchInfo=new TouchInfo[10];
    showTouch=false;
    for(int i=0;i<10;++i)
    {
      uiTouchInfo[i]=new TouchInfo();
      uiTouchInfo[i].id=i;
      uiTouchInfo[i].state=TouchInfo.TOUCH_STATE_DEL;
    }
    GLRender.getSingleton();
    setContentView(glView);
  }
  public void toggleMobileData(boolean enabled)
  {
    ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
    //获取ConnectivityManager对象对应的类
    Class connectivityManagerClass =null;
    // Each reflection failure caught below is only printed, so the method returns normally and
    // nothing changes when the field or method is not found.
    try
    {
      connectivityManagerClass = Class.forName(connectivityManager
          .getClass().getName());
      //获取ConnectivityManager类中的字段mService
      Field mServiceField = connectivityManagerClass
          .getDeclaredField("mService");
      Class<?> mServiceClass =null;
      mServiceField.setAccessible(true);
      //获取ConnectivityManager对象中mService对象
      Object mServiceObject = mServiceField.get(connectivityManager);
      //获取mService对象对应的类
      mServiceClass = Class.forName(mServiceObject.getClass().getName());
      //获取mService对象的setMobileDataEnabled方法
      Method setDataEnable =
          mServiceClass.getDeclaredMethod("setMobileDataEnabled",
              Boolean.TYPE);
      //将setDataEnable方法设置为可访问的
      setDataEnable.setAccessible(true);

      //即执行mServiceObject对象中的setDataEnable方法
      setDataEnable.invoke(mServiceObject, enabled);
    }
    catch (ClassNotFoundException e)
    {
      e.printStackTrace();
    }
    catch (NoSuchFieldException e)
    {
      e.printStackTrace();
    }
    catch (SecurityException e)
    {
      e.printStackTrace();
    }
    catch (NoSuchMethodException e)
    {
      e.printStackTrace();
    }
    catch (IllegalArgumentException e)
    {
      e.printStackTrace();
    }
    catch (IllegalAccessException e)
    {
      e.printStackTrace();
    }
    catch (InvocationTargetException e)
    {
      e.printStackTrace();
    }
  }
  public void onDrawFrame(GL10 gl)
  {
    // time holds the previous frame's start; the first frame only records it, so runtime, read
    // through lastTime(), stays 0 until the second frame.
    if(time==0)
    {
      time=System.currentTimeMillis();
    }
    else
    {
      temptime=System.currentTimeMillis();
      runtime=(int)(temptime-time);
      time=temptime;
    }
    	st=System.currentTimeMillis();

    	// The scene updates before the clear and its render, so each frame draws the state just
    	// computed.
    	d_sceneManager.window_upDate();
	    //清楚当前缓存
	    gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
	    gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
	    gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
	    //Draw Code
	    d_sceneManager.window_render();
	     // Debug overlay: each slot not in TOUCH_STATE_DEL gets a cross through its point spanning
	     // the whole buffer and a circle whose radius is the touch size times 300.
	     if(showTouch)
	     {
	    	 float x;
	    	 float y;
	    	 for(int i=0;i<10;++i)
	    	 {
	    		 if(uiTouchInfo[i].state!=TouchInfo.TOUCH_STATE_DEL)
	    		 {

	  		    	x=t3.mainGame.uiTouchInfo[i].x;
	  		    	y=t3.mainGame.uiTouchInfo[i].y;
	  		    	GLRender.getSingleton().drawLine(x,0.0f,x,MainGame.d_bufHeight,1,0xFFFF0000);
	  		    	GLRender.getSingleton().drawLine(0f,y,MainGame.d_bufWidth,y,1,0xFFFF0000);
	  		    	GLRender.getSingleton().drawCircle(x,y,uiTouchInfo[i].size*300f,30,1,0xFFFF0000);

	    		 }
	    	 }

	     }
	    gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
	    gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

	    // lastTime steps by exactly 1000 instead of jumping to et, so each one-second window
	    // starts where the last ended; lastFPS keeps the count of the finished window.
	    et=System.currentTimeMillis();
	    ++fps;
	    if(et-lastTime>=1000)
	    {
	    	lastTime+=1000;
	    	lastFPS=fps;
	    	fps=0;
	    	if(isShowFPS)
	    	{
	         log.v("FPS:"+lastFPS);
	    	}
	    }

	    en=System.currentTimeMillis();
	    // Frame pacing: at 60 fps the budget is 16.67 ms; with 5 ms of work and 1 ms of overshoot
	    // from the last sleep, 16.67 - 5 - 1 = 10.67 truncates to 10 ms. A budget already spent
	    // still sleeps 1 ms.
	    sleepTime=(long)(d_sleepTime-(en-st)-OverTime);
	    sleepTime=sleepTime>0?sleepTime:1;
	    try {
			Thread.sleep(sleepTime);
			// The amount the sleep ran past what was asked is taken off the next frame's sleep.
			OverTime=(System.currentTimeMillis()-en-sleepTime);//休眠系统超时
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
  }
  /**
   * 参数说明：width为新的屏幕宽度、height为新的屏幕高度。
   * 此处记录屏幕大小并计算缓冲区与触摸的缩放比例。
   */
  public void onSurfaceChanged(GL10 gl,int width,int height)
  {
  	log.e("onSurfaceChanged(GL10 gl, int width, int height)");

      log.v("Screen width:"+width+" height: "+height+".");

      d_scrnWidth = width;
      d_scrnHeight = height;

      d_WidthScale = d_scrnWidth/d_bufWidth;
      d_HeightScale = d_scrnHeight/d_bufHeight;
      // Touches arrive in screen pixels, so the inverse is used: on a 1600 by 960 screen the
      // scales are 2 and a touch at (800,480) becomes (400,240).
      d_WidthTouchScale=1/d_WidthScale;
      d_HeightTouchScale=1/d_HeightScale;

      GLRender.getSingleton().Changed(width, height, (int)d_bufWidth, (int)d_bufHeight);
  }

  public void onSurfaceCreated(GL10 gl, EGLConfig config)
  {
      // The static gl is what setBackgroundColour uses; main() runs last so the game's setup comes
      // after glCreated.
      MainGame.gl=gl;
      GLRender.getSingleton().gl=gl;
      log.e("onSurfaceCreated(GL10 gl, EGLConfig config)");
      GLRender.getSingleton().glCreated();
  new ControlAction();
       main();
  }
  static long time=0;
  static long temptime=0;
  static int runtime=0;
  /**
   * Returns the milliseconds between the last two frames as measured in onDrawFrame, not a
   * timestamp.
   */
  public static int lastTime()
  {
	  return runtime;
  }
  public void onPause()
  {
	// The scene is hidden before the GL view pauses; onResume reverses this with show and gives
	// focus back.
	d_sceneManager.hide(true);
      log.e("onPause");
      glView.onPause();
      super.onPause();
  }
	public void onResume()
	{
		log.e("onResume");
      super.onResume();
      glView.onResume();
      // Reapplies the sizes stored by onSurfaceChanged so GLRender has them without waiting for a
      // new surface change.
      GLRender.getSingleton().Changed((int)d_scrnWidth, (int)d_scrnHeight, (int)d_bufWidth, (int)d_bufHeight);
      d_sceneManager.show(true);
      d_sceneManager.set_state(com.wt.window.Window.WINDOW_STATE_FOCUS);
      // The FPS window restarts here; otherwise, after a pause, it would move only 1000 ms per
      // frame and report once per frame until it caught up with the paused time.
      lastTime=en=System.currentTimeMillis();
	}
	public void onDestroy()
	{
		super.onDestroy();
		log.e("onDestroy");
		// Ends the process, so static state such as d_activity and the dialog list starts fresh on
		// the next launch.
		System.exit(0);
	}

  int frameRate=60;
  int fps=0;
  int lastFPS=0;
  long lastTime=0;
  long OverTime=0;
  long st=0;
  long et=0;
  long sleepTime=0;
  /**
   * Sleep budget per frame in milliseconds, 16.67 at the default 60.
   */
  float d_sleepTime=1000.0f/frameRate;
  boolean isShowFPS=true;
  /**
   * 该函数可以修改FPS，帧率是每秒几个帧
   * @param rate
   */
  public void setFps(int rate)
  {
     frameRate=rate;
     // rate must be above 0; setFps(30) gives a 33.33 ms budget, used from the next frame.
     d_sleepTime=1000.0f/frameRate;
  }
  long en=0;
  private final String ADS_APP_ID;
  private final String ADS_SECRET_KEY;

  public MainGame()
  {
    ADS_APP_ID="YOUR_ADS_APP_ID";
    ADS_SECRET_KEY="YOUR_ADS_SECRET_KEY";
  }
  public void isShowFps(boolean _b)
  {
	  isShowFPS=_b;
  }
  /**
   * Empty hook called at the end of onSurfaceCreated, each time a surface is created; a subclass
   * can override it to build its game.
   */
  public void main()
  {

  }

  public static void setBackgroundColour(Colour _c)
  {
	  gl.glClearColor(_c.d_red,_c.d_green,_c.d_blue,_c.d_alpha);
  }
  public static void setBackgroundColour(int _c)
  {
	  setBackgroundColour(new Colour(_c));
  }
  /** 退出程序 */
  public static void exit()
  {
	  // d_activity is set in onCreate, so this needs an activity already created.
	  d_activity.finish();
  }
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent msg)
  {
    // The scene manager sees each key first; only keys it declines reach the Activity's default
    // handling.
    if (!d_sceneManager.window_key_pressed(keyCode, msg))
    {
      return super.onKeyDown(keyCode, msg);
    }

    return true;
  }

  @Override
  public boolean onKeyUp(int keyCode, KeyEvent msg)
  {
    if (!d_sceneManager.window_key_released(keyCode, msg))
    {
      return super.onKeyUp(keyCode, msg);
    }

    return true;
  }
  //------------------------------------------------
  public static void Dialog(int id)
  {
		// Callable from any thread, because the handler on the main looper runs showDialog there;
		// a new Handler is built on each call.
		Handler mHandler = new Handler(Looper.getMainLooper())
		{

			@Override
	         public void handleMessage(Message msg)
	         {
                   // showDialog calls onCreateDialog only the first time an id is shown; the
                   // Activity reuses that dialog afterwards.
                   MainGame.d_activity.showDialog(msg.what);
	         }
		};
		Message message = new Message();
		message.what = id;
		mHandler.sendMessage(message);
  }

  @Override
  protected Dialog onCreateDialog(int id)
  {
  	// Ids outside 0 to size minus 1 show a short toast and return null, so no dialog appears.
  	if(id>=anroidDialog.size()||id<0) { Toast.makeText(this, "AndroidDialog "+"错误的ID", Toast.LENGTH_SHORT).show();return null;}
  	AndroidDialog android=anroidDialog.get(id);
  	if(android!=null)
  	{
  		return android.showDialog();
  	}
  	return null;

  }
  public static int addAndroidDialog(AndroidDialog android)
  {
  	// Only a dialog with id -1 is accepted, so one object registers once; its id becomes its
  	// index, so the third dialog added gets 2. Null or already registered dialogs return -1.
  	if(android!=null&&android.id==-1)
  	{
  		android.id=anroidDialog.size();
  		anroidDialog.add(android);
  		return android.id;
  	}
  	else
  	{
  		log.e("Add AndroidDialog fall !!!");
  	}
  	return -1;
  }
  public void showTouch(boolean _b)
  {
	  showTouch=_b;
  }
  public boolean onTouch(View view, MotionEvent t)
  {
  	// For ACTION_DOWN and ACTION_UP this index is 0; for the pointer variants it names the pointer
  	// that changed.
  	int pointerIndex = (t.getAction() & MotionEvent.ACTION_POINTER_ID_MASK)
              >> MotionEvent.ACTION_POINTER_ID_SHIFT;
  	int pointerId = t.getPointerId(pointerIndex);
	    switch (t.getAction() & MotionEvent.ACTION_MASK)
	    {
	      case MotionEvent.ACTION_DOWN:
	      case MotionEvent.ACTION_POINTER_DOWN:
	        {
		        // Each new touch starts with zero movement and a position in buffer units, and
		        // both scene manager callbacks get the same id and point.
		        uiTouchInfo[pointerId].state = TouchInfo.TOUCH_STATE_DOWN;
		        uiTouchInfo[pointerId].move_x = 0.0f;
		        uiTouchInfo[pointerId].move_y = 0.0f;
		        uiTouchInfo[pointerId].size=t.getSize(pointerIndex);
		        uiTouchInfo[pointerId].x = t.getX(pointerIndex)*d_WidthTouchScale;
		        uiTouchInfo[pointerId].y = t.getY(pointerIndex)*d_HeightTouchScale;
	         d_sceneManager.window_touch_pressed(pointerId,uiTouchInfo[pointerId].x,uiTouchInfo[pointerId].y);
	         d_sceneManager.OnTouchPressed(pointerId,uiTouchInfo[pointerId].x,uiTouchInfo[pointerId].y);

	      }

	      break;

	      case MotionEvent.ACTION_CANCEL:
	      {
	        // A cancelled gesture is only logged, so its slots keep their down or move state.
	        log.e("ACTION_CANCEL");
	        break;
	      }
	      case MotionEvent.ACTION_MOVE:
	      {
	    	  // A move event carries every active pointer, so each one is updated, not only the
	    	  // one at pointerIndex.
	    	  final int pointerCount = t.getPointerCount();
	    	  int id;
	    	  for (int i = 0; i < pointerCount; i++)
	    	  {
	    		 id=t.getPointerId(i);
	    		 // The deltas are the change since the last stored point in buffer units, so they
	    		 // must be taken before x and y are overwritten.
	    		 uiTouchInfo[id].move_x = t.getX(i)*d_WidthTouchScale-uiTouchInfo[id].x;
			     uiTouchInfo[id].move_y = t.getY(i)*d_HeightTouchScale-uiTouchInfo[id].y;
			     uiTouchInfo[id].x = t.getX(i)*d_WidthTouchScale;
			     uiTouchInfo[id].y = t.getY(i)*d_HeightTouchScale;
			     uiTouchInfo[id].size=t.getSize(i);

		        // Moves with zero change are not forwarded. The first real move switches the state
		        // from down to move.
		        if(uiTouchInfo[id].move_x!=0||uiTouchInfo[id].move_y!=0)
		        {
		        	if(uiTouchInfo[id].state==TouchInfo.TOUCH_STATE_DOWN)
		  	        {
		  	        	uiTouchInfo[id].state=TouchInfo.TOUCH_STATE_MOVE;
		  	        }
			        d_sceneManager.window_touch_moved(id,
			        		uiTouchInfo[id].x,
			        		uiTouchInfo[id].y
			        		);
			        d_sceneManager.OnTouchMoved(id,
			        		uiTouchInfo[id].x,
			        		uiTouchInfo[id].y);
		        }

	      }
	        break;
	      }
	      case MotionEvent.ACTION_POINTER_UP:
	      case MotionEvent.ACTION_UP:
	      {
	        // The slot is marked deleted first so the overlay stops drawing it, while the last
	        // delta and point are still stored and sent with the release.
	        uiTouchInfo[pointerId].state = TouchInfo.TOUCH_STATE_DEL;
	         uiTouchInfo[pointerId].move_x = t.getX(pointerIndex)*d_WidthTouchScale-uiTouchInfo[pointerId].x;
		      uiTouchInfo[pointerId].move_y = t.getY(pointerIndex)*d_HeightTouchScale-uiTouchInfo[pointerId].y;
		      uiTouchInfo[pointerId].x = t.getX(pointerIndex)*d_WidthTouchScale;
	         uiTouchInfo[pointerId].y = t.getY(pointerIndex)*d_HeightTouchScale;
	         uiTouchInfo[pointerId].size=t.getSize(pointerIndex);
	         d_sceneManager.window_touch_Released(pointerId,uiTouchInfo[pointerId].x,uiTouchInfo[pointerId].y);
	         d_sceneManager.OnTouchReleased(pointerId,uiTouchInfo[pointerId].x,uiTouchInfo[pointerId].y);

	        break;
	      }
	    }

	  // Returning true keeps the view delivering the rest of each gesture, including its moves and
	  // ups.
	  return true;
  }
}
