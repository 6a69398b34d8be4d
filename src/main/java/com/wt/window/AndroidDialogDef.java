/*
 * Base for dialog holders: a public id starting at -1 and an abstract showDialog.
 */
package com.wt.window;

import android.app.Dialog;

public abstract class AndroidDialogDef{
	public int id = -1;
	
	public abstract Dialog showDialog();
	
	public AndroidDialogDef(){

	}
}
