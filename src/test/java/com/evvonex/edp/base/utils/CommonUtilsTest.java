/*
 * Checks CommonUtils: replacing characters such as quotes, dashes, brackets and & in text, reading
 * key=value lines into a map, and CRC-32 of bytes.
 */
package com.evvonex.edp.base.utils;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class CommonUtilsTest {

	@Test
	public void changeStringReplacesSensitiveCharacters() {
		assertEquals("a\u2018b\uff0d\uff0dc\uff1dd\u201ce\u300af\u300bg\uff1bh\uff05i\uff08j\uff09k l",
				CommonUtils.changeString("a'b--c=d\"e<f>g;h%i(j)k&l"));
		// Every occurrence is replaced, so both parentheses change.
		assertEquals("\u300a\u300b\uff08\uff08", CommonUtils.changeString("<>(("));
	}

	@Test
	public void changeStringGivesEmptyForNullOrBlank() {
		assertEquals("", CommonUtils.changeString(null));
		assertEquals("", CommonUtils.changeString(" \t"));
	}

	@Test
	public void parseMessageReadsKeyValueLines() {
		Map<String, String> expected = new HashMap<String, String>();
		expected.put("a", "1");
		expected.put("b", "2");
		expected.put("c", "");
		// Lines may end in CRLF or LF, and a line without = gets an empty value.
		assertEquals(expected, CommonUtils.parseMessage("a=1\r\nb=2\nc"));
		assertEquals("dG9rZW4=", CommonUtils.parseMessage("token=dG9rZW4=").get("token"));
	}

	@Test
	public void crc32OfBytesAndZeroForNone() {
		// 0xCBF43926 is the standard CRC-32 check value for the ASCII digits 123456789.
		assertEquals(0xCBF43926L, CommonUtils.getCRC32("123456789".getBytes(StandardCharsets.US_ASCII)));
		assertEquals(0, CommonUtils.getCRC32(null));
		assertEquals(0, CommonUtils.getCRC32(new byte[0]));
	}
}
