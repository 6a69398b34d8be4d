/*
 * Wraps one named private SharedPreferences file with a single editor created in the constructor.
 * The put methods only stage changes on that editor, and the changes reach storage when commit is
 * called. The fastPut methods stage and commit in one call and return commit's success flag.
 * Getters read through the settings object and return the given default when the key is absent.
 */
package com.wt.Store;

import android.content.Context;
import android.content.SharedPreferences;

import com.wt.wtopengl.MainGame;

public class SimpleStore {
	SharedPreferences d_settings;
	SharedPreferences.Editor d_editor;
	
	/**
	 * Each call builds a new wrapper with its own editor, so values staged on one instance are
	 * committed only by that instance's commit.
	 */
	public static SimpleStore get(String name){
		return new SimpleStore(name);
	}
	
	private SimpleStore(String name){
		d_settings = MainGame.d_activity.getSharedPreferences(name, Context.MODE_PRIVATE);
		d_editor = d_settings.edit();
	}
	
	public void PutString(String key, String value){
		d_editor.putString(key, value);
	}
	
	public void putInt(String key, int value){
		d_editor.putInt(key, value);
	}
	
	public void putLong(String key, Long value){
		d_editor.putLong(key, value);
	}
	
	public void putFloat(String key, float value){
		d_editor.putFloat(key, value);
	}
	
	public void putBoolean(String key, boolean value){
		d_editor.putBoolean(key, value);
	}
	
	public boolean commit(){
		return d_editor.commit();
	}
	
	/**
	 * The clear is only staged; on commit, SharedPreferences applies it before any puts staged on
	 * the same editor.
	 */
	public void clear(){
		d_editor.clear();
	}
	
	public boolean fastPutString(String key, String value){
		d_editor.putString(key, value);
		
		return d_editor.commit();
	}
	
	public boolean fastPutInt(String key, int value){
		d_editor.putInt(key, value);
		
		return d_editor.commit();
	}
	
	public boolean fastPutLong(String key, Long value){
		d_editor.putLong(key, value);
		
		return d_editor.commit();
	}
	
	public boolean fastPutFloat(String key, float value){
		d_editor.putFloat(key, value);
		
		return d_editor.commit();
	}
	
	public boolean fastPutBoolean(String key, boolean value){
		d_editor.putBoolean(key, value);
		
		return d_editor.commit();
	}
	
	public String getString(String key, String defValue){
		return d_settings.getString(key, defValue);
	}
	
	public int getInt(String key, int defValue){
		return d_settings.getInt(key, defValue);
	}
	
	public Long getLong(String key, Long defValue){
		return d_settings.getLong(key, defValue);
	}
	
	public float getFloat(String key, float defValue){
		return d_settings.getFloat(key, defValue);
	}
	
	public boolean getBoolean(String key, boolean defValue){
		return d_settings.getBoolean(key, defValue);
	}
}
