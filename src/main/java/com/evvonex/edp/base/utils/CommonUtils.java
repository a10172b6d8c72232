/*
 * Static helpers for text and checksums: changeString swaps characters used in SQL or markup for
 * full-width or typographic look-alikes, parseMessage turns line-based key=value text into a map,
 * and getCRC32 checksums bytes.
 */
package com.evvonex.edp.base.utils;

import com.evvonex.edp.base.common.SystemConstants;

import java.util.HashMap;
import java.util.zip.CRC32;

import org.springframework.util.StringUtils;

public class CommonUtils {

	/**
	 * 将字符串中的敏感字符过滤掉，并返回新值
	 */
	public static String changeString(String parameter) {
		if (!StringUtils.hasText(parameter))
			return "";
		// Each symbol is replaced by a look-alike rather than removed, and & becomes a space. Null
		// or whitespace-only input gives an empty string.
		String str = parameter.replaceAll("'", "\u2018");
		str = str.replaceAll("--", "\uff0d\uff0d");
		str = str.replaceAll("=", "\uff1d");
		str = str.replaceAll("\"", "\u201c");
		str = str.replaceAll("<", "\u300a");
		str = str.replaceAll(">", "\u300b");
		str = str.replaceAll(";", "\uff1b");
		str = str.replaceAll("<>", "\u300a\u300b");
		str = str.replaceAll("%", "\uff05");
		str = changeSignStr("(", "\uff08", str);
		str = changeSignStr(")", "\uff09", str);
		str = str.replaceAll("&", " ");
		return str;
	}

	/**
	 * 将字符中的特定符号替换成新的符号
	 */
	private static String changeSignStr(String oldSign, String newSign, String msg) {
		int index = 0;
		String msgPre;
		String msgLast;
		while (index >= 0) {
			// Replaces the first occurrence on each pass until none is left; this ends only
			// because newSign never contains oldSign, and substring(index + 1) assumes a
			// one-character oldSign.
			index = msg.indexOf(oldSign);
			if (index >= 0) {
				msgPre = msg.substring(0, index);
				msgLast = msg.substring(index + 1);
				msg = msgPre + newSign + msgLast;
			}
		}
		return msg;
	}

	// 解析 key=value 形式的多行文本
	public static HashMap<String, String> parseMessage(String bodyStr) {
		HashMap<String, String> resultMap = null;
		String[] lineTemp = bodyStr.split(SystemConstants.LINE_SPLIT_WINDOWS);
		if (lineTemp != null && lineTemp.length > 0) {
			resultMap = new HashMap<String, String>();
			for (String val : lineTemp) {
				String[] tempArray = val.split(SystemConstants.LINE_SPLIT_LINUX);
				for (int j = 0; j < tempArray.length; j++) {
					// Splits at the first = only: a=b=c gives key a, value b=c. A line without =
					// maps to an empty value, and a repeated key keeps its last value. A body made
					// only of separators yields no pieces, so null is returned.
					String[] lineContent = tempArray[j].split("=", 2);
					if (lineContent.length == 1) {
						resultMap.put(lineContent[0], "");
					} else {
						resultMap.put(lineContent[0], lineContent[1]);
					}
				}
			}
		}
		return resultMap;
	}

	public static long getCRC32(byte[] data) {
		if (data != null && data.length > 0) {
			CRC32 crc32 = new CRC32();
			crc32.update(data);
			return crc32.getValue();
		}
		// Null or empty data returns 0, the same value as the CRC of no bytes.
		return 0;
	}
}
