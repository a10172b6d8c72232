/*
 * Maps the numeric result codes of the license check to enum constants that carry a message text.
 * Lookups by code fall back to UnKnownError for any code not listed.
 */
package com.evvonex.edp.base.common.license;

/**授权校验结果枚举*/
public enum LicenseErrorEnums {
	Succeed(0,"成功"),
	Settingerro(1,"软件配置不正确, 缺少edpLicense.data或edpLicense.data文件损坏"),
	KeyErro(2,"授权key无效"),
	TimeLimit(3,"已超过授权使用的时间"),
	CountLimit(4,"已超过授权使用的次数"),
	RangeLimit(5,"未授权的终端"),
	MediaErro(6,"未授权的介质环境"),
	ClientErro(7,"未授权的客户端"),
	NeedDllorDllError(8,"缺少dll文件"),
	NoUkey(9,"没有接入UKEY"),
	InValidUkey(10,"无效key"),
	LicenseNoMatch(11,"授权文件与UKEY不匹配"),
	ErrorUkey(12,"未知Ukey"),
	ErrorIP(13,"未授权的IP范围"),
	/**
	 * UnKnownError is also the fallback that both lookups return for unlisted codes.
	 */
	UnKnownError(4096,"未知错误");
	
	/**类型*/
	private long type;
	/**值*/
	private String value;
	/**
	 * 构造方法
	 * @param type 类型
	 * @param value 值
	 */
	private LicenseErrorEnums(long type,String value){
		this.type=type;
		this.value=value;
	}
	/**通过类型获取相应名称*/
	public static String getName(long idx) {
		// Linear scan over all constants. For example, getName(3) gives TimeLimit's text, while
		// getName(99) gives UnKnownError's text.
		for (LicenseErrorEnums e : LicenseErrorEnums.values()) {
			if (e.type == idx) {
				return e.value;
			}
		}
		return UnKnownError.value;
	}
	/**通过类型获取相应枚举对象*/
	public static LicenseErrorEnums getLicenseErrorEnums(long idx) {
		for (LicenseErrorEnums e : LicenseErrorEnums.values()) {
			if (e.type == idx) {
				return e;
			}
		}
		return UnKnownError;
	}
	/**取类型*/
	public long getType() {
		return type;
	}
	/**设置类型*/
	public void setType(short type) {
		// The setters change a shared constant, so a new type or value is seen by every later
		// lookup in the process.
		this.type = type;
	}
	/**取值*/
	public String getValue() {
		return value;
	}
	/**设置值*/
	public void setValue(String value) {
		this.value = value;
	}
	
}
