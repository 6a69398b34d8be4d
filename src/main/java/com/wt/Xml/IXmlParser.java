/*
 * Contract for turning an XML input stream into a list of objects, and for serializing such a list
 * back to text.
 */
package com.wt.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

public interface IXmlParser {
    /**解析输入流*/
    public List<?> parser(InputStream  is) throws IOException, XmlPullParserException;

    /**序列化*/
    public String serialize(List<?> theobjects) throws IOException;
}
