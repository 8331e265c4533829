/*
 * Wraps Base64 and UTF-8 URL encoding behind static helpers that do not throw.
 */
package com.talnolor.shell;

import com.talnolor.utils.Base64;

import org.apache.commons.codec.net.URLCodec;

/**
 * 描述：字符串及编码转换处理类
 */
public class StringUtil {
	public static String base64Encode(String str)
	{
		// getBytes and new String below use the platform default charset, not a fixed UTF-8.
		return Base64.encode(str.getBytes());
	}
	
	public static String base64Decode(String str)
	{
		 return new String(Base64.decode(str));
	}
	/**
	 * 函数名：urlEncode
	 * 函数功能：urlEncode
	 */
	static public String urlEncode(String encodeStr)
	{
		
		URLCodec codec = new URLCodec();
		String tempStr = null;
		
		try
		{
		    tempStr = codec.encode(encodeStr, "UTF-8");
		} 
		catch (Exception ee) 
		{
			// On failure this returns error text, not encoded data, so callers such as the
			// AuthData builder embed that text.
			tempStr = "编码转换错误:" + ee.getMessage();
		}
		
		return tempStr;
	}
	
	/**
	 * 函数名：urlDecode
	 * 函数功能：urlDecode
	 */
	static public String urlDecode(String DecodeStr)
	{
		URLCodec codec = new URLCodec();
		String tempStr = null;
		
		try
		{
			tempStr = codec.decode(DecodeStr, "UTF-8");
		}
		catch(Exception ee)
		{
			// On failure the error is only printed, and null is returned.
			System.out.println("编码转换错误:" + ee.getMessage());
		}	
		return tempStr;
	}

}
