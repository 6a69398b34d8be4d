/*
 * Keeps FrameSequences in a Vector indexed by their id. Removing one nulls its slot and queues its
 * id, and createFrameSequence reuses the oldest queued id before appending, so ids stay small.
 * getFrameSequence logs and returns null for an id past the end or for a removed slot.
 */
package com.wt.wtopengl;

import java.util.LinkedList;
import java.util.Vector;

public class FrameMgr {

	Vector<FrameSequence> fs;
	LinkedList<Integer> null_fs;

	
	public FrameMgr(){
		
		fs = new Vector<FrameSequence>(20);
		null_fs = new LinkedList<Integer>();
	}
	
	public FrameSequence getFrameSequence(int id){		
		if (id<fs.size()){
			FrameSequence f = fs.get(id);
			if(f == null)
				log.e("not found ID: "+id+" FrameSequence!!!!");
			return f;
			}			
		else{
			log.e("FrameSequence index beyond the mark!!!");
		}
		return null;		
	}

	public FrameSequence createFrameSequence(){
		FrameSequence f = new FrameSequence();
		
		if (null_fs.size()!= 0){

			f.id = null_fs.getFirst();
			fs.set(f.id, f);
			null_fs.remove(0);
		}else{
			f.id = fs.size();
			fs.add(f);
		}
		return f;
	}
	
	
	public void removeFrameSequence(int id){
		if (id < fs.size()){
			FrameSequence f = fs.get(id);
			if(f != null){
				null_fs.add(id);
				fs.set(id, null);
			}
		}
	}
}
