/*
 * Date helpers: the current time, parsing text with a SimpleDateFormat pattern, and whole days
 * between two dates.
 */
package com.evvonex.edp.base.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具类
 */
public class DateUtil {

	private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

	/**
	 * 取当前时间
	 */
	public static Date getDateNow() {
		return new Date();
	}

	/**
	 * 按格式将字符串转换为日期，不匹配时抛出 IllegalArgumentException
	 */
	public static Date convertStringToDate(String pattern, String text) {
		try {
			return new SimpleDateFormat(pattern).parse(text);
		} catch (ParseException e) {
			throw new IllegalArgumentException(text + " does not match " + pattern, e);
		}
	}

	/**
	 * 两个日期间相差的整天数，to 早于 from 时为负数
	 */
	public static int daysBetween(Date from, Date to) {
		// Division truncates toward zero: 36 hours gives 1, and minus 36 hours gives -1.
		return (int) ((to.getTime() - from.getTime()) / DAY_MILLIS);
	}
}
