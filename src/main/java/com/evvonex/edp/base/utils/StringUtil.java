package com.evvonex.edp.base.utils;

/**
 * 字符串工具类
 */
public class StringUtil {

	/**
	 * 字符串是否为空
	 * @return null 或 "" 时为 true
	 */
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}
}
