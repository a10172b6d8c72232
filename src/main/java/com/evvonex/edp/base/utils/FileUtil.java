/*
 * File helpers over Commons IO: read a whole file as UTF-8 text, or copy one file to another.
 */
package com.evvonex.edp.base.utils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 文件工具类
 */
public class FileUtil {
	private static Logger log = LoggerFactory.getLogger(FileUtil.class);

	/**
	 * 读取文件内容
	 * @return 文件文本，无法读取时为 null
	 */
	public static String readFile(File file) {
		try {
			return FileUtils.readFileToString(file, StandardCharsets.UTF_8);
		} catch (IOException e) {
			log.error("read file exception:", e);
			// A missing or unreadable file is logged and gives null, so callers must check before
			// use.
			return null;
		}
	}

	/**
	 * 复制文件，目标目录不存在时自动创建
	 */
	public static void copyFile(File src, File dest) throws IOException {
		FileUtils.copyFile(src, dest);
	}
}
