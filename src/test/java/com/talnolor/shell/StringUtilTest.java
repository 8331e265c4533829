/*
 * Checks that StringUtil's Base64 and URL coding round-trip Chinese text as UTF-8.
 */
package com.talnolor.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StringUtilTest {
	@Test
	public void base64RoundTripsChineseText() {
		assertEquals("5L2g5aW9LCDkuJbnlYw=", StringUtil.base64Encode("你好, 世界"));
		assertEquals("你好, 世界", StringUtil.base64Decode("5L2g5aW9LCDkuJbnlYw="));
	}

	@Test
	public void urlCodingRoundTripsAndFailsOnAMalformedEscape() {
		// A space becomes +, and & and = are escaped, as in form encoding.
		assertEquals("a+b%26c%3D%E5%BC%A0%E4%B8%89", StringUtil.urlEncode("a b&c=张三"));
		assertEquals("a b&c=张三", StringUtil.urlDecode("a+b%26c%3D%E5%BC%A0%E4%B8%89"));
		// A malformed escape gives null rather than throwing.
		assertNull(StringUtil.urlDecode("%zz"));
	}
}
