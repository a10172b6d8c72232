/*
 * Module categories for operation logs, each holding a numeric code and a display name. The static
 * getName turns a stored code back into its name by scanning values(). getTemplate compares codes
 * to pick one of three message templates.
 */
package com.evvonex.edp.base.common.enums;

public enum OperateLogType {
	
	POLICY(1,"策略"),
	USER(2,"用户"),
	ROLE(3,"角色"),
	REGION_MANAGER(4,"区域管理配置"),
	ORGANIZE(6,"区域"),
	CLIENT(7,"客户端"),
	LOGIN(8,"用户登录"),
	LOGINOUT(9,"用户退出"),
	NAC_DEVICE(10,"网关接入设备"),
	LICENSE(11,"license"),
	IPADDRESS(12,"区域IP范围"),
	SYSLOG(13,"审计日志"),
	OPERATELOG(14,"操作日志"),
	SERVER(15,"系统"),
	SYSTEMREPORT(16,"系统报告"),
	USBTAG(17,"USB标签"),
	SYSTAG(18,"系统标签"),
	DB(19,"数据"),
	DEPT(20,"部门"),
	CLIENTUSER(21,"主机责任人");
	
	Integer type;
	String name;
	String template;
	
	String defaultTp1 = "${type!'未知操作'}${moduleName!'未知'}[${result!''}]";
	// 登录/退出
	String defaultTp2 = "用户[${userName}]${type!'未知操作'}${result!''}！";
	// USB标签
	String defaultTp3 = "${type!'未知操作'} ${userName!''} ${moduleName!'未知'}[${result!''}]";
	
	OperateLogType(Integer type,String name){
		this.type = type;
		this.name = name;
	}
	
	OperateLogType(Integer type,String name,String template){
		this.type = type;
		this.name = name;
		this.template = template;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public String getName() {
		return name;
	}
	
	/**
	 * Scans every constant in order. A null argument or an unmatched code returns an empty string;
	 * for example, 5 falls between REGION_MANAGER (4) and ORGANIZE (6) and yields "".
	 */
	public static String getName(Integer value){
		
		if(value==null) return "";
		
		for(OperateLogType olt : OperateLogType.values()){
			if(olt.getType().equals(value))
				return olt.getName();
		}
		return "";
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Chooses by code, not by identity: LOGIN (8) and LOGINOUT (9) get defaultTp2, USBTAG (17)
	 * gets defaultTp3, and every other constant, such as POLICY (1), gets defaultTp1.
	 */
	public String getTemplate() {
		if (this.type.equals(LOGIN.getType())
				|| this.type.equals(LOGINOUT.getType())) {
			return defaultTp2;
		}
		if (this.type.equals(USBTAG.getType())) {
			return defaultTp3;
		}
		return this.defaultTp1;
	}
}
