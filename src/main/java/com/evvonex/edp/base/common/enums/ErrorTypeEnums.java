/*
 * Fixed set of error kinds, each pairing a numeric code with a Chinese description. The codes skip
 * numbers, so identify an entry by getType rather than by ordinal.
 */
package com.evvonex.edp.base.common.enums;

public enum ErrorTypeEnums {
	
	TYPE_2(2,"IP绑定变化"),
	TYPE_5(5,"探头被卸载"),
	TYPE_10(10,"非法设备接入"),
	TYPE_13(13,"多系统和虚拟机"),
	TYPE_15(15,"同时连接内外网 "),
	TYPE_16(16,"断开内网上外网");
	
	private Integer type;
	private String value;
	
	ErrorTypeEnums(Integer type,String value){
		this.type = type;
		this.value = value;
	}

	/**
	 * Unboxes the stored Integer to a primitive int.
	 */
	public int getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
