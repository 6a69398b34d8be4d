/*
 * Loads a text asset and splits it into blocks separated by a blank CRLF line, and turns each
 * block into either key:value strings or a named int grid. Blocks containing ':' go to the string
 * map. Otherwise, blocks containing '=' go to the grid map, and any other block is ignored. One
 * shared instance holds both maps, and each parser call clears them first, so the getters only see
 * the last parsed file.
 */
package com.wt.Store;

import com.wt.wtopengl.StringUtil;
import com.wt.wtopengl.log;

import java.util.HashMap;

/**基本数据格式: 参数名:数值 <br/>
  列表数据: 参数名[数据行数][数据列数]={}*/
public class Script {
	private static Script  instance = null;
	
	private HashMap<String, String>  d_parserBaseDate =  new HashMap<String, String>();
	private HashMap<String, int[][]> d_parserMapDate  =  new HashMap<String, int[][]>();
	
	private String[] d_dateSegment;//保存脚本分割后的片段
	private int  d_dateSegmentCount;

	public static Script get( ){
		if(instance == null)
			instance = new Script();
		 
		return instance;
	}

	public void clear(){
		d_parserBaseDate.clear();
		d_parserMapDate.clear();
		
		d_dateSegment = null;
		d_dateSegmentCount = 0;
	}
	
	public void parser(String path){
		clear();
		
		// Blocks are found only where an empty line has CRLF endings; a file with LF-only line
		// ends yields a single block.
		d_dateSegment =  File.get().parser(path).split("\\r\\n\\r\\n");
		
		d_dateSegmentCount = d_dateSegment.length;
		
		for(int i = 0; i < d_dateSegmentCount; ++i){
			parserDateSegment(d_dateSegment[i]);
		}
		
	}
	
	public void parserDateSegment(String segment){
		 if(segment.contains(":"))
			 parserToBaseDate(segment);
		 else if(segment.contains("="))
			 parserToMap(segment);
		 
		 return;
	}
	
	public void parserToBaseDate(String source){
		String[] date = source.split("\\r\\n");

		for(String str: date){
			// A line like speed:5 stores key speed with value 5; for a:b:c only b is kept, because
			// only the first two pieces are used.
			String[] d_temp = str.split("\\:");
			
			d_parserBaseDate.put(d_temp[0], d_temp[1]);
		}
	}
	
	public void parserToMap(String source){
		String[] segment = source.split("\\=");
		int colCount, rowCount;
		
		String propertyName = segment[0];//列表名
		String[] propertyColumns = propertyName.split("\\[");
		String value = segment[1];
		
		propertyName = propertyColumns[0];
		// For a header like map[3][4], splitting on '[' gives map, 3] and 4]; once the non-digits
		// are filtered out, that means 3 rows and 4 columns.
		colCount = Integer.parseInt(StringUtil.filter(propertyColumns[2], "[^0-9]+"));
	    rowCount = Integer.parseInt(StringUtil.filter(propertyColumns[1], "[^0-9]+"));
	    
		int[][] mapDate = new int[rowCount][colCount];
	    
	    // 过滤掉所有{};
	    String str = StringUtil.filter(value, "\\{");
	    str = StringUtil.filter(str, "\\}");
	    str = StringUtil.filter(str, "\\;");
	    str = str.replaceAll("\\s", "");//过滤空格、回车、换行等空白符
	    
	    String[] data = str.split("\\,");
	    int size = data.length;

	    for (int i = 0; i < size; ++i) {
	    	log.v(data[i]);
	    	
    		int value2 = Integer.parseInt(data[i]);
   	    	// Values fill the grid row by row: with 4 columns, value index 5 lands at row 1,
   	    	// column 1.
   	    	mapDate[i/colCount][i%colCount] = value2;
	    }
	    
		d_parserMapDate.put(propertyName, mapDate);
	}

	/**
	 * Logs each grid row with its values run together, so the row {1,0,2} logs as 102.
	 */
	public void mapDateToString(String name){
		int[][] data = getMapDate(name);
	
	    int colCount = data[0].length;
	    int rowCount = data.length;
	    
		StringBuilder sb = new StringBuilder();
		 
		for(int i = 0; i < rowCount; i++){
			for(int j = 0; j < colCount; j++)
				   sb.append(data[i][j]);
			
			log.v(sb.toString());
			
			sb.setLength(0);
		}
	}
	
	public int[][] getMapDate(String name){
		return d_parserMapDate.get(name);
	}
	
	public String getString(String key, String value){
		String d_temp = d_parserBaseDate.get(key);
		
		return (d_temp != null)? d_temp: value;
	}
	public int getInt(String key, int value){
		String d_temp = d_parserBaseDate.get(key);
		
		// Values are kept as strings, so parseInt runs on every call and throws
		// NumberFormatException for non-numeric text.
		if( d_temp != null)
			return Integer.parseInt(d_temp);
		else
			return value;
	}
	
	public int getDateCount(){
		return d_parserBaseDate.size() + d_parserMapDate.size();
	}
	
	public boolean contains(String key){
		return d_parserBaseDate.containsKey(key) || d_parserMapDate.containsKey(key);
	}
}
