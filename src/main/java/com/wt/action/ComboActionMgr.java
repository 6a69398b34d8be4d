package com.wt.action;

import com.wt.wtopengl.log;

import java.util.ArrayList;
import java.util.LinkedList;

public class ComboActionMgr {
	ArrayList<ComboAction>  d_array;
	LinkedList<Integer>     d_releaseList;//回收站
	int d_allocation;//分配ID
	
	public ComboActionMgr(){
		// This is only the initial capacity. The list starts empty.
		d_array = new ArrayList<ComboAction>(2000);
		d_releaseList  = new LinkedList<Integer>();
	}
	
	/**store为true说明是用于持久保存，false说明只是用于一次性替换*/
	public ComboAction create(boolean store){
		if(!store)
			return ComboAction.create().setID(-1);//返回一个临时对象
		
		int allocation = allocation();
		
		add(allocation, ComboAction.create().setID(allocation));
		
		return getComobAction(allocation);
	}
	
	public void add(int index, ComboAction comboAction){
		// A fresh ID equals the current size, so this appends. A recycled ID fills its empty slot.
		if(index < d_array.size()) d_array.set(index, comboAction);
		else d_array.add(index, comboAction);
	}
	
	public int allocation(){
		// Recycled IDs are reused first, oldest first. Otherwise IDs count up from 0.
		if(!d_releaseList.isEmpty()){
			int res = d_releaseList.getFirst();
			d_releaseList.removeFirst();
			
			return res;
	    }
		
		return d_allocation++;
	}
	
	public ComboAction getComobAction(int index){
		// An index out of range throws IndexOutOfBoundsException. The null check only covers
		// stored nulls.
		ComboAction res = d_array.get(index);
		
		if(res == null){
			log.v("ComoActionMgr [" + "index: " + index + "] = Null.");
			
			return ComboAction.DEFAULT;
		}
		
		return res;
	}
	
	public boolean contain(int index){
		return index < d_array.size() && ComboAction.DEFAULT != getComobAction(index); 
	}
	
	public void remove(int index){
		if(getComobAction(index) == null)
			return ;
		
		d_releaseList.add(index);
		
		// Empties the slot, so the other IDs keep their positions.
		d_array.set(index, null);
	}
	
	public void clearAll(){
		// The recycle list and the ID counter start again with the empty list.
		d_array.clear();
		d_releaseList.clear();
		d_allocation = 0;
	}
}
