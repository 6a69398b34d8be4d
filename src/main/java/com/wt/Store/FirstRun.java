/*
 * Reads a stored flag once at class load and then clears it; until the process restarts,
 * isFirstRun keeps returning that loaded value.
 */
package com.wt.Store;

public class FirstRun {
	/**如果是新安装就返回true；*/
	private static SimpleStore store = SimpleStore.get("FirstRun");
	private static boolean isFirstRun = store.getBoolean("FirstRun", true);
	
	public static boolean isFirstRun(){
		if(true == isFirstRun)
			store.fastPutBoolean("FirstRun", false);
		
		return isFirstRun;
	}
}
