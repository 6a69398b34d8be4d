/*
 * Full-screen about page that paints the menu background and then the about image at (41,30). Its
 * one back button at (745,443) plays the key sound when Menu.open and hides the window registered
 * as Menu.Menu_about. Every key and touch callback returns true.
 */
package com.wt.tanguoshizixiao;

import android.view.KeyEvent;

import com.wt.window.Button;
import com.wt.window.ControlAction;
import com.wt.window.Graphics;
import com.wt.window.Window;
import com.wt.wtopengl.Image;
import com.wt.wtopengl.t3;

public class about extends Window{
Image im[]; 
public static int back;
public about(){
	setSize(800,480);
	this.setPosition(0,0);
	this.set_show_action(ControlAction.control_show);
	this.set_hide_action(ControlAction.control_hide);
	im=new Image[3];
	// Slots: 0 page image, 1 back button, 2 background; paint draws slot 2 first so the page image
	// sits on top of it.
	im[0]=t3.imgMgr.getImage("about");
	im[1]=t3.imgMgr.getImage("select_back");
	im[2]=t3.imgMgr.getImage("menu_bg");
	back=t3.winMgr.addWindow(new Button(745,443,59,58,im[1]){
		public void down(int id) {
			if(Menu.open)tt.audio.playSfx("anjian");
			t3.winMgr.getWindow(Menu.Menu_about).hide(true);
		}
	});
	this.addChild(back);
}
@Override
public void action_end(int action) {
	
}

@Override
public void child_event(int event, int id) {
	
}

@Override
public void father_event(int event) {
	
}

@Override
public void paint(Graphics g) {
	g.drawImage(im[2],0,0,0,0,1,1,0,-1);
	g.drawImage(im[0],41,30,0,0,1,1,0,-1);
}

@Override
public void this_event(int eventId) {
	
}

@Override
public void upDate() {
	
}

@Override
public boolean KeyPressed(int keyCode, KeyEvent event) {
	return true;
}

@Override
public boolean KeyReleased(int keyCode, KeyEvent event) {
	return true;
}

@Override
public boolean OnTouchMoved(int id, float x, float y) {
	return true;
}

@Override
public boolean OnTouchPressed(int id, float x, float y) {
	return true;
}

@Override
public boolean OnTouchReleased(int id, float x, float y) {
	return true;
}
}
