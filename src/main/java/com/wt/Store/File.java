package com.wt.Store;

import com.wt.wtopengl.MainGame;

import java.io.IOException;
import java.io.InputStream;

public class File implements IFile{
	private static File instance = null;
	
	public static File get(){
		if(instance == null)
			instance = new File();
		
		return instance;
	}
	
	private File(){}
	
	/**
	 * Returns the asset at path as text, or an empty string when opening or reading it throws
	 * IOException.
	 */
	public String parser(String path){
		String str = "";
		
		try {
			str = read(MainGame.d_activity.getAssets().open(path));
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return str;
	}
	
	@Override
	public String read(InputStream is) throws IOException {
		// The buffer is sized from available(). Reads fill it until it is full or the stream ends,
		// and the bytes are decoded with the platform default charset.
		int size = is.available();  
        
        byte[] buffer = new byte[size];  
        
        int got = 0, n;
        while (got < size && (n = is.read(buffer, got, size - got)) > 0) got += n;
        
        is.close();  
        
        return  new String(buffer, 0, got);
	}

	@Override
	public void write(String path, String source) {
	}

}
