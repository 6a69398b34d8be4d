/*
 * Converts strings to and from the length-prefixed modified UTF-8 form that
 * DataOutputStream.writeUTF produces, and offers regex helpers that collect every match, strip a
 * set of characters, or split. The two byte helpers are inverses: bytes from stringToBytes fed to
 * bytesToString give back the original text. The regex helpers paste their arguments into patterns
 * unescaped, so callers pass regex syntax, not literal text.
 */
package com.wt.wtopengl;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil{
	//将byte[] 转换成 String
	public static String  bytesToString(byte[] b) 
	{
		// Null in gives null out; bytes that readUTF cannot parse, such as fewer than the two
		// length bytes, give an empty string instead.
		if (b == null){
			return null;
		}
		ByteArrayInputStream buff = new ByteArrayInputStream(b);
		DataInputStream oos;
		String name = null;
		oos = new DataInputStream(buff);
		try
		{
			// readUTF reads a two-byte big-endian length and then that many bytes; any bytes after
			// them are ignored.
			name = oos.readUTF();
		}
		catch(IOException e)
		{
			return "";
		}		
		finally
		{
			try
			{
				oos.close();
				buff.close();
			}catch(IOException e){}
		}
		return name;
	}
	
	//将 String 转换成 byte[] 
	public static byte[] stringToBytes(String value)
	{
		if (value == null){
			return null;
		}
		byte[] ret = null;
		ByteArrayOutputStream buff = new ByteArrayOutputStream();
		DataOutputStream oos = new DataOutputStream(buff);
		try
		{
			// writeUTF prefixes a two-byte length, so "ab" becomes four bytes: 0, 2, 'a', 'b'. A
			// string whose encoding exceeds 65535 bytes makes it throw, which leaves ret null.
			oos.writeUTF(value);
			ret = buff.toByteArray();
		}
		catch(IOException e){}
		finally
		{
			try
			{
				buff.close();
				oos.close();
			}
			catch(IOException e){};
		}
		return ret;
	}
	
	//查找个所有的src串  换成dsp串
	public static final String replace(String strSource, String strFrom,
			String strTo) {
		if (strSource == null) {
			return null;
		}

		// A null replacement returns the source unchanged rather than deleting the matches.
		if (strTo==null)
			return strSource;
		
		int i = 0;
		// The first match is tested with >= 0 so a match at index 0 is handled here; with no match
		// the source string itself is returned.
		if ((i = strSource.indexOf(strFrom, i)) >= 0) {
			char[] cSrc = strSource.toCharArray();
			char[] cTo = strTo.toCharArray();
			int len = strFrom.length();
			StringBuffer buf = new StringBuffer(cSrc.length);
			buf.append(cSrc, 0, i).append(cTo);
			i += len;
			// j marks the start of source text not yet copied; each pass copies from j up to the
			// next match and then the replacement, e.g. replacing "a" with "x" in "bab" copies
			// "b", "x", then the tail "b".
			int j = i;
			while ((i = strSource.indexOf(strFrom, i)) > 0) {
				buf.append(cSrc, j, i - j).append(cTo);
				i += len;
				j = i;
			}
			buf.append(cSrc, j, cSrc.length - j);
			return buf.toString();
		}			
		return strSource;
	}
	
	//若前后分隔符里面有数据  查找所有返回
	public static final List<String> getString(String strSrc, String strPrefix, String strSuffix) {
		// The suffix also fills a negated character class, so a match is the prefix, one or more
		// characters that are none of the suffix's characters, then the suffix; prefix "<" and
		// suffix ">" on "<a><b>" yield "<a>" and "<b>".
		String regEx = strPrefix+"[^"+strSuffix+"]+"+strSuffix; 
		Pattern p = Pattern.compile(regEx); 
		Matcher m = p.matcher(strSrc); 
		List<String> list = new ArrayList<String>(); 
		while(m.find()){ 
			list.add(m.group()); 
		}
		return list;
	} 
	public static final String filter(String strSrc, String flag) {
		// flag becomes a character class, so each single character listed in flag is removed, e.g.
		// flag "ab" removes every 'a' and 'b'.
		String filter="["+flag+"]";//定义过滤规则 
		Pattern p = Pattern.compile(filter); 
		Matcher m = p.matcher(strSrc); 
		return m.replaceAll(""); 
		
	} 
	public static final String[] spilt(String strSrc, String split){
		// split is a regex, so a literal "." or "|" must be escaped by the caller.
		return strSrc.split(split);
	}
	public static final List<String> getRegExp(String strSrc, String regEx) {
		Pattern p = Pattern.compile(regEx); 
		Matcher m = p.matcher(strSrc); 
		List<String> list = new ArrayList<String>(); 
		while(m.find()){ 
			list.add(m.group()); 
		}
		return list;
	} 
}
