/*
 * Concrete dialog whose showDialog creates nothing and always returns null.
 */
package com.wt.window;

import android.app.Dialog;

public class AndroidDialog extends AndroidDialogDef {

	@Override
	public Dialog showDialog() {
		return null;
	}
}
