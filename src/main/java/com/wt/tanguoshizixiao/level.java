/*
 * Lays out one named set of level-select entries as a grid. The constructor asks SLMgr to create a
 * model of row*line entries under name and to load its data. It then positions each
 * SelectLevelDate, makes this its listener, registers it with t3.winMgr and adds it as a child.
 * update_location reruns only the positioning.
 */
package com.wt.tanguoshizixiao;

import android.view.KeyEvent;

import com.wt.window.Graphics;
import com.wt.window.Window;
import com.wt.wtopengl.t3;

import java.util.Vector;

public class level extends Window implements LevelEvent{
	String name;
	int row,line;
	float intervalW,intervalH;
 public level(String name,float w,float h,int row,int line,float intervalW,float intervalH)
 {
     this.setSize(w, h);
     this.name = name;
     this.row = row;
     this.line = line;
     this.intervalW = intervalW;
     this.intervalH = intervalH;
     SLMgr.get().createModel(name, row * line);
     SLMgr.get().initAndReadLevelDate(name);
     Vector<SelectLevelDate> v = SLMgr.get().getModel(name);
     int count = v.size();
     for (int i = 0; i < count; i++)
     {
         SelectLevelDate a = v.get(i);
         a.setPosition(100+(i % line) * intervalW, intervalH+(i / line) * intervalH);
         a.setListener(this);
         this.addChild(t3.winMgr.addWindow(a));
     }
 }
 public void update_location()
 {
     Vector<SelectLevelDate> v = SLMgr.get().getModel(name);
     int count = v.size();
     for (int i = 0; i < count; i++)
     {
         SelectLevelDate a = v.get(i);
         a.setPosition(100+(i % line) * intervalW,intervalH+ (i / line) * intervalH);
     }

 }
 public void down(int id)
 {
 }
 /**
  * Delegates to SLMgr, using this set's name.
  */
 public SelectLevelDate getSelectLevelDate(int id) {
     return SLMgr.get().getLevelDate(name, id);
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
	
}
@Override
public void this_event(int eventId) {
	
}
@Override
public void upDate() {
	
}
@Override
public boolean KeyPressed(int keyCode, KeyEvent event) {
	return false;
}
@Override
public boolean KeyReleased(int keyCode, KeyEvent event) {
	return false;
}
@Override
public boolean OnTouchMoved(int id, float x, float y) {
	return false;
}
@Override
public boolean OnTouchPressed(int id, float x, float y) {
	return false;
}
@Override
public boolean OnTouchReleased(int id, float x, float y) {
	return false;
}
/**
 * This listener callback is empty, so presses on entries do nothing here.
 */
@Override
public void down(String name, int id) {
	
}
}
