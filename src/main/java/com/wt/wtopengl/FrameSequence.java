/*
 * Ordered list of frames with a running total of their display times. The frames are read by index
 * through get, which returns null outside the range.
 */
package com.wt.wtopengl;

import java.util.Vector;

public class FrameSequence {
	Vector<Frame> sequence;
	int id;
	int time;
	
	public FrameSequence()
	{
		sequence = new Vector<Frame>();
		id = -1;
		time = 0;
	}
	
	public int getId() {return id; }
	
	public void addFrame( int time, Image ... im){
		if(im != null){
			// Integer division splits the time evenly: 100 over 3 images gives 33 each, while the
			// total grows by the full 100. Null images are skipped but still counted in the split.
			int averageTime = time / im.length;
			for(int i  = 0; i < im.length; ++i){
					if(im[i]!= null)sequence.add(new Frame(im[i], new Vector2(0,0), new Vector2(0,0), new Vector2(1,1), 0xffffffff, 0 ,averageTime));
			}
			this.time += time;
		}
	}
	
	public void addFrame(Image im, Vector2 position, Vector2 anchor, Vector2 scale, int argb,  float angle, int time ){
		if(im!= null){
			sequence.add(new Frame(im, position, anchor, scale, argb, angle, time));
			this.time += time;
		}
	}		
	
	public int getTime() {return time;}
		
	public int getLength(){ return sequence.size(); }
	
	public Frame get(int i) {if(i < sequence.size() && i > -1)return sequence.get(i);else return null;	}

}
