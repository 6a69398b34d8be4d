package com.wt.Store;

/**
 * Contract for loading and parsing a script file by path.
 */
public interface IScript {
	/**解析脚本 
	 * @param path：脚本路径 */
	public void parser(String path);
}
