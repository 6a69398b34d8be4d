/*
 * Contract for reading a whole stream into a string and for writing text to a path.
 */
package com.wt.Store;

import java.io.IOException;
import java.io.InputStream;

public interface IFile {
	public String read(InputStream is) throws IOException;
	public void write(String path, String source);
}
