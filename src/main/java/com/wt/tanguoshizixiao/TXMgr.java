/*
 * A lazily created single manager with 100 slots of TX_Father effects. create puts a new TX into
 * the first empty slot, or drops it when every slot is taken.
 */
package com.wt.tanguoshizixiao;

import com.wt.window.Graphics;

public  class TXMgr {
	public static TXMgr txMgr;
	TX_Father[] tx=new TX_Father[100];
	
	public static TXMgr get()
	{
		if(txMgr==null)
			txMgr=new TXMgr();
		return txMgr;
	}

	public void paint(Graphics g)
	{
		for(int i=0;i<tx.length;i++)
		{
			if(tx[i]!=null)
				tx[i].paint(g);
		}
	}

	public void upDate()
	{
		for(int i=0;i<tx.length;i++)
		{
			if(tx[i]!=null)
			{
				tx[i].upDate();
				// The slot is freed right after the update that set del.
				if(tx[i].del==true)
					tx[i]=null;
				}
		}
	}
	public void create(float x,float y,float endx,float endy,int row,int line,float speed,int type,Map map) {
		int n=0;
		while(n<tx.length)
		{
			if(tx[n]==null)
			{
				tx[n]=new TX(x,y,endx,endy,row,line,speed,type,map);
				break;
			}
			else n++;
		}
	}
}
