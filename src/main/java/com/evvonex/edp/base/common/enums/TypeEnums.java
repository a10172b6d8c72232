/*
 * Message type codes, each a short number paired with a Chinese description. Several descriptions
 * are empty strings, so getValue can return "" for a valid constant.
 */
package com.evvonex.edp.base.common.enums;

public enum TypeEnums {
	
	M_TYPE_17((short)17, "下载升级包"),
	M_TYPE_23((short)23, "客户端探测服务器"),
	M_TYPE_40((short)40, "补丁文件下载"),
	M_TYPE_41((short)41, "客户端红盘信息变更与注册信息变更"),
	M_TYPE_46((short)46, "补丁审计"),
	M_TYPE_49((short)49, ""),
	M_TYPE_54((short)54, "服务端主动推送策略业务"),
	M_TYPE_55((short)55, "客户端主动获取策略业务"),
	M_TYPE_61((short)61, ""),
	M_TYPE_62((short)62, "流量"),
	M_TYPE_75((short)75, ""),
	M_TYPE_77((short)77, "客户端硬件上报"),
	M_TYPE_80((short)80, "IP与MAC变化审计"),
	M_TYPE_87((short)87, "客户端卸载"),
	M_TYPE_91((short)91, "在线时间"),
	M_TYPE_97((short)97, "下载分发文件"),
	M_TYPE_103((short)103, "工具登录验证"),
	M_TYPE_106((short)106, "获取U盘唯一ID"),
	M_TYPE_109((short)109, "获取密码逻辑"),
	M_TYPE_112((short)112, "客户端软件注册"),
	M_TYPE_114((short)114, "客户端注册"),
	M_TYPE_117((short)117, "客户端心跳"),
	M_TYPE_154((short)154, "系统日志上报业务"),
	M_TYPE_155((short)155, "USB审计信息"),
	M_TYPE_156((short)156, "客户端管理员操作日志"),
	M_TYPE_158((short)158, "操作系统与硬盘"),
	M_TYPE_200((short)200, "时钟同步配置"),
	M_TYPE_255((short)255, "客户端启动停止"),
	M_TYPE_257((short)257, "客户端注册卸载"),
	M_TYPE_258((short)258, "用户信息同步"),
	M_TYPE_501((short)501, ""),
	M_TYPE_502((short)502, "区域管理器级联"),
	M_TYPE_503((short)503, ""),
	M_TYPE_504((short)504, ""),
	M_TYPE_505((short)505, ""),
	M_TYPE_506((short)506, ""),
	M_TYPE_1026((short)1026,"网关注册连接"),
	M_TYPE_2056((short)2056,"客户端下载地址"),
	M_TYPE_4097((short)4097,"网关心跳");
	
	/**
	 * A short holds -32768 to 32767, so the largest code here, 4097, fits. A code above 32767
	 * would wrap under the (short) cast; for example, (short)40000 becomes -25536, which is 40000
	 * minus 65536.
	 */
	private short type;
	private String value;
	
	TypeEnums(short type,String value){
		this.type = type;
		this.value = value;
	}

	public short getType() {
		return type;
	}

	/**
	 * Enum constants are single shared instances, so a value set here is seen by every user of
	 * that constant in the JVM.
	 */
	public void setType(short type) {
		this.type = type;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
