/*
 * Base for pooled effects; TXMgr frees an entry once del turns true.
 */
package com.wt.tanguoshizixiao;

import com.wt.window.Graphics;

public abstract class TX_Father {
	public abstract void upDate();
	public  abstract void paint(Graphics g);
	public boolean  del=false;
}
