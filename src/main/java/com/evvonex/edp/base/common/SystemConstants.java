/*
 * Static constants for device types, device states, line separators, a socket timeout and the
 * start markers of request messages. No instance is needed. Several fields are not final, so any
 * code may reassign them and every reader then sees the new value.
 */
package com.evvonex.edp.base.common;

public class SystemConstants {
	
	/**
	 * JS 统一的序列化ID
	 */
	public static final long SERIALVERSION = 1L;
	
	/**
	 * 软件漏洞特征库 id 
	 */
	public static long SOFT_ID = 20;
	
	/**
	 * 设备类型标识 eDP:0  eDoc:1 安客宝:2
	 */
	public final static Integer DEVICE_TYPE_EDP = 0;
	public final static Integer DEVICE_TYPE_EDOC = 1;
	public final static Integer DEVICE_TYPE_TAO = 2;
	
	/**
	 * 文件换行符windowns linux
	 */
	public static String LINE_SPLIT_WINDOWS="\r\n";
	public static String LINE_SPLIT_LINUX="\n";
	
	/**
	 * socket 超时时限
	 */
	public static Integer TIME_OUT = 30000;
	
	/**
	 * 设备在线： 1
	 */
	public static final Integer DEVICE_STATE_ONLINE = 1;
	
	/**
	 * 设备离线：0
	 */
	public final static Integer DEVICE_STATE_OFFLINE = 0;

	/**
	 * 设备已注册：1
	 */
	public final static Integer DEVICE_REGISTERED = 1;
	
	/**
	 * 设备未注册：0
	 */
	public final static Integer DEVICE_UNREGISTERED = 0;
	
	/**
	 * 设备默认升级文件扫在路径
	 */
	public static String SYSTEM_FILE_PATH = "";
	
	/**
	 *  	NAC相关请求报文开始标志
	 */
	public static final int NAC_MFLAG = 0x544B50;
	
	/**
	 * 	EDP相关请求报文开始标志
	 */
	public static final int EDP_MFLAG = 0x56525620;
}
