/*
 * Reads an XML asset with a pull parser and registers imagesets and their images with t3.imgMgr as
 * start tags arrive. Each Imageset tag loads an imageset and remembers its name. Each later Image
 * tag creates an image in the most recently seen imageset, so Image tags must come after their
 * Imageset. The parser method returns null rather than a list, and serialize also returns null.
 */
package com.wt.Xml;

import android.util.Xml;

import com.wt.wtopengl.t3;
import com.wt.wtopengl.MainGame;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Registers the imagesets and images found in an XML asset with t3.imgMgr.
 */
public class ImageXmlParser implements IXmlParser {
	public static ImageXmlParser  single = null;
	
	/**
	 * Name of the last Imageset tag seen; Image tags are added to this set, and the name carries
	 * over between read calls on the shared instance.
	 */
	private String d_imagesetName;
	
	private ImageXmlParser(){
		d_imagesetName = "";
	}
	
	public static ImageXmlParser get(){
		if(single == null)
			single = new ImageXmlParser();
		
		return single;
	}
	
	public void read(String path){
		// try-with-resources closes the asset stream even when parsing throws; IO and parse errors
		// are printed and otherwise swallowed.
		try (InputStream is = MainGame.d_activity.getAssets().open(path)) {
			parser(is);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public List<?> parser(InputStream is) throws IOException,
			XmlPullParserException {
		 XmlPullParser parser = Xml.newPullParser();  
		    
	     parser.setInput(is, "UTF-8");
	      
	     int eventType = parser.getEventType();  
	     
	     while(XmlPullParser.END_DOCUMENT != eventType){
	    	 switch(eventType){
	    	     case XmlPullParser.START_TAG:
	    	    	   startTag(parser);
	    	 }
	    	 
	    	 eventType = parser.next();
	     }
	     
	     is.close();  
	     
		return null;
	}
	
	private void startTag(XmlPullParser parser){
		if(parser.getName().equals("Imageset")){
        	 d_imagesetName = parser.getAttributeValue("", "Name");
        	   
        	 t3.imgMgr.loadImageset(d_imagesetName, parser.getAttributeValue("", "Imagefile"));
         }else if(parser.getName().equals("Image")){
        	 // XPos, YPos, Width and Height must all be present; a missing attribute gives null,
        	 // and Float.parseFloat then throws.
        	 t3.imgMgr.getImageset(d_imagesetName).createImage(parser.getAttributeValue("", "Name"),
        			                                        Float.parseFloat(parser.getAttributeValue("", "XPos")),
        			                                        Float.parseFloat(parser.getAttributeValue("", "YPos")),
        			                                        Float.parseFloat(parser.getAttributeValue("", "Width")),
        			                                        Float.parseFloat(parser.getAttributeValue("", "Height"))
        			                                        );
         }
	}

	@Override
	public String serialize(List<?> theobjects) throws IOException {
		return null;
	}

}
