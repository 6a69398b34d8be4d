/*
 * Holds a fixed pool of Texiao particles and registers itself as tt.txMgr. onCreate fills the
 * first empty slot and drops the request when the pool is full.
 */
package com.wt.tanguoshizixiao;

import com.wt.window.Graphics;
import com.wt.wtopengl.Image;

public class TXManager {
Texiao[] tx;//粒子效果管理
public TXManager(int count)
{
	tt.txMgr=this;
	tx=new Texiao[count];  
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
			// A slot is freed once its particle passes one of these screen bounds.
			if(tx[i].x>800||tx[i].x<-100||tx[i].y>500)
				tx[i]=null;
		}
	}
}
public void onCreate(Image im,int x,int y) {
	int n=0;
	while(n<tx.length)
	{
		if(tx[n]==null)
		{
			tx[n]=new Texiao(im,x,y);
			break;
		}
		else n++;
	}
}
}
