/*
 * Shows a loading picture while spreading start-up work over frames. Each update runs one numbered
 * step: loading the general images, then the level-select images, then the audio, then creating
 * the game scenes, and finally switching to the menu.
 */
package com.wt.tanguoshizixiao;

import android.view.KeyEvent;

import com.wt.window.Graphics;
import com.wt.window.Scene;
import com.wt.wtopengl.GameAudio;
import com.wt.wtopengl.Image;
import com.wt.wtopengl.t3;

/************
 * 加载界面
 * ********/
public class Scene_Loading extends Scene
{

	int count;
	Image image;

	public Scene_Loading(String of_name) 
	{
		super(of_name);
		
		t3.imgMgr.loadImageForDir("loading");
		image = t3.imgMgr.getImage("loading");
	}

	@Override
	public void init() 
	{
		
	}

	@Override
	public void enter() 
	{
		
	}

	@Override
	public void exit() 
	{
		
	}

	@Override
	public void resume() 
	{
		
	}

	@Override
	public void pause() 
	{
		
	}
	
	@Override
	public void paint(Graphics g) 
	{
		g.drawImage(image, 0, 0);
	}

	@Override
	public void upDate() 
	{
		// count starts at 0, so frames 0 to 3 do nothing and step 4 runs on the fifth update.
		// After step 8 the counter keeps rising and no case matches.
		this.load(count);
		count++;
	}
	
	/**加载内容
	 * */
	public void load(int num)
	{
		switch(num)
		{
			case 4:
				t3.imgMgr.loadImageForDir("Image"); 
				break;
			case 5:
				SLImage.loadImage();
				break;
			case 6:
				GameAudio.getInstance().initialize("audio");
				break;
			case 7:
				// Scenes are built only after steps 4 and 5, since their constructors look images
				// up by name; for example, Select_scene reads menu_bg.
				t3.sceneMgr.addScene(new MG("MainGame"), true);
				t3.sceneMgr.addScene(new Select_scene("sc"), true);
				t3.sceneMgr.addScene(new Menu("menu"), true);
				t3.sceneMgr.addScene(new Jiancheng("jc"), true);
				t3.sceneMgr.addScene(new Jiaocheng2("jc2"), true);
				break;
			case 8:
				t3.sceneMgr.getScene("menu").show(true);
				t3.sceneMgr.getScene("loading").hide(true);
				break;
		}
	}

	@Override
	public void action_end(int action_id) 
	{
		
	}

	@Override
	public boolean OnTouchPressed(int touch_id, float x, float y) 
	{
		return false;
	}

	@Override
	public boolean OnTouchMoved(int touch_id, float x, float y) 
	{
		return false;
	}

	@Override
	public boolean OnTouchReleased(int touch_id, float x, float y) 
	{
		return false;
	}

	@Override
	public boolean KeyPressed(int key, KeyEvent event) 
	{
		return false;
	}

	@Override
	public boolean KeyReleased(int key, KeyEvent event) 
	{
		return false;
	}

}
