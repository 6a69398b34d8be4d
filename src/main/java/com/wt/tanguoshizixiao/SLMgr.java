/*
 * Keeps a list of level tiles for each named game mode, along with the key-value store their
 * progress is saved in, behind one lazily created shared instance. createModel registers a mode
 * and seeds its level count. initAndReadLevelDate then builds one tile per stored level and loads
 * that tile's saved stars and state.
 */
package com.wt.tanguoshizixiao;

import com.wt.Store.SimpleStore;
import com.wt.wtopengl.log;

import java.util.HashMap;
import java.util.Vector;

/**选关界面关卡管理**/
class SLMgr 
{
	public static String MODEL_NORMAL="normal";
	
	HashMap<String, Vector<SelectLevelDate> > d_array;
	HashMap<String, SimpleStore> d_stores;
	Vector<String> d_modelNames;
	
	private static SLMgr single=null;  
	public SLMgr()
	{
		d_array = new HashMap<String, Vector<SelectLevelDate>>();
		d_stores = new HashMap<String, SimpleStore>();
		this.d_modelNames = new Vector<String>();
	}
	
	public static  SLMgr get()
	{
		if (single==null)
		{
			single = new SLMgr();
		}
		
		return single;
	}
	
	public void createModel(String name,int levelCount)
	{
		d_array.put(name, new Vector<SelectLevelDate>());
		SimpleStore store = SimpleStore.get(name);
		d_stores.put(name, store);
		d_modelNames.add(name);
		// The count is written only when the store holds none or zero, so a count saved earlier
		// takes precedence over levelCount.
		if (store.getInt("count", 0)==0)
			store.fastPutInt("count", levelCount);
	}
	
	/**
	 * 初始化并读取所有关卡信息<br>
	 * 包括初始化,读取该模式关卡数量
	 * */
	public void initAndReadLevelDate(String name)
	{
		Vector<SelectLevelDate> m =getModel(name);
		if (m==null)
		{
			log.e("not find model: "+name);
			return;
		}
		SimpleStore data = d_stores.get(name);
		int count = data.getInt("count", 0);
		for (int i=0;i<count;i++)
		{
			// Every tile starts at the origin with a 115 by 112 size. The level number is set
			// before reading because the storage keys are built from it.
			SelectLevelDate ld = new SelectLevelDate(name, 0, 0, 115, 112);
			ld.setLevelN(i+1);
			ld.readLevelDate();
			m.add(ld);
		}
	}
	
	
	/**
	 * 获取某个模式下某关卡数据<br>
	 * @param level 关卡号(1开始)
	 * */
	public SelectLevelDate getLevelDate(String name,int level)
	{
		Vector<SelectLevelDate> d= d_array.get(name);
		// Levels are numbered from 1, so level 1 reads index 0.
		return d.get(level-1);
	}
	
	public Vector<SelectLevelDate> getModel(String name)
	{
		return d_array.get(name);
	}
	
	public Vector<SelectLevelDate> getModel(int i)
	{
		return d_array.get(getModelName(i));
	}
	
	public SimpleStore getSimpleStore(String name)
	{
		return d_stores.get(name);
	}
	
	public String getModelName(int i)
	{
		return d_modelNames.get(i);
	}
	
	public int getModelCount()
	{
		return d_modelNames.size();
	}
}
