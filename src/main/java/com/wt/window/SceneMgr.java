/*
 * Window that holds scenes as children and keeps a map from scene name to handle, so a scene can
 * be fetched by name through the global window manager t3.winMgr. A scene is added either by an
 * existing handle or as a new Scene object that gets registered first. Either way it starts hidden
 * and can be initialised at once. It draws nothing and ignores update and events; touches return
 * true and keys return false.
 */
package com.wt.window;

import android.util.Log;
import android.view.KeyEvent;

import com.wt.wtopengl.t3;

import java.util.HashMap;

//场景管理器，管理所有场景，基本操作为添加场景

public class SceneMgr extends Window
{
	boolean d_isRun;//场景管理器运行标志
	int d_oldScene;
	int d_currentScene;//当前场景
	HashMap<String,Integer> d_scene;//场景容器
	public SceneMgr()
	{
		d_isRun=true;
		d_oldScene=-1;
		d_currentScene=-1;
		d_scene=new HashMap<String,Integer>(50);
	}
	
	public int getCount()
	{
		return d_scene.size();
	}
	//获取当前场景
	public Scene getCurrentScene()
	{
		// -1 means no current scene, so the caller gets null and a warning is logged.
		if(d_currentScene!=-1)
		{
			return ((Scene)t3.winMgr.getWindow(d_currentScene));
		}
		else
		{
			Log.w("debug", "currentState get Failed ,notFind ，Maybe delete");
			return null;
		}
	}
	
	//增加场景
	public void addScene(int sceneHandle,boolean isInit)
	{
		Scene scene=(Scene) t3.winMgr.getWindow(sceneHandle);
		if(scene!=null)
		{
			// The scene is marked hidden and stopped by setting its flags directly instead of
			// calling hide.
			scene.d_show=false;
			scene.d_stop=true;
			// Adding a second scene under a name already in the map replaces the earlier handle.
			d_scene.put(scene.getName(),sceneHandle);
			this.addChild(sceneHandle);
			if(isInit)
			scene.init();
		}
	}
	public void addScene(Scene scene,boolean isInit)
	{
		// Only scenes not yet in the window manager (handle -1) are accepted, and any other scene
		// is ignored.
		if(scene!=null&&scene.d_handle==-1)
		{
			int sceneHandle;
			sceneHandle=t3.winMgr.addWindow(scene);
			scene.hide(false);
			d_scene.put(scene.getName(),sceneHandle);
			this.addChild(sceneHandle);
			if(isInit)
				scene.init();
		}
	}
	public Scene getScene(String sceneName)
	{
		if(d_scene.containsKey(sceneName))
		{
		    return (Scene)t3.winMgr.getWindow(d_scene.get(sceneName));
		}
		else
		{
			return null;
		}
	}
	
	
	@Override
	public void paint(Graphics g) 
	{
		
	}

	@Override
	public void upDate() 
	{
		
	}

	@Override
	public boolean OnTouchPressed(int id, float x, float y) 
	{
		return true;
	}

	@Override
	public boolean OnTouchMoved(int id, float x, float y) 
	{
		return true;
	}

	@Override
	public boolean OnTouchReleased(int id, float x, float y) 
	{
		return true;
	}

	@Override
	public boolean KeyPressed(int keyCode, KeyEvent event) 
	{
		return false;
	}

	@Override
	public boolean KeyReleased(int keyCode, KeyEvent event) 
	{
		return false;
	}

	@Override
	public void this_event(int event) 
	{
		
	}

	@Override
	public void father_event(int event) 
	{
		
	}

	@Override
	public void child_event(int event, int son_handle) 
	{
		
	}
	@Override
	public void action_end(int action_id) 
	{
		
	}
	
	public void pause()
	{
		
	}
	public void resume()
	{
		
	}


}
