/*
 * Operation verbs for log entries, each a numeric code with a Chinese label. The static getName
 * maps a code back to its label.
 */
package com.evvonex.edp.base.common.enums;

public enum OperateType {
	
	SAVE(1,"新增"), 
	UPDATE(2,"修改"), 
	DELETE(3,"删除"),
	AUDIT(4,"审核"),
	LOGIN(5,"登录"),
	LOGINOUT(6,"退出"),
	EXPORT(7,"导出"),
	IMPORT(8,"导入"),
	ASSIGN(9,"分配"),
	DISABLE(10,"停用"),
	ENABLE(11,"启用"),
	UPLOAD(12,"上传"),
	DOWNLOAD(13,"下载"),
	UPGRADE(14,"升级"),
	START(15,"启动"),
	STOP(16,"停止"),
	EMPTY(17,"清空"),
	BACKUPS(18,"备份"),
	RESTORE(19,"还原");
	
	private Integer type;
	private String name;
	
	OperateType(Integer type,String name){
		this.type = type;
		this.name = name;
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
	 * Scans values() in order. A null argument matches nothing because equals(null) is false, so
	 * it returns "", as does an unknown code such as 20.
	 */
	public static String getName(Integer value){
		
		for(OperateType ot : OperateType.values()){
			if(ot.getType().equals(value))
				return ot.getName();
		}
		return "";
	}

	public void setName(String name) {
		this.name = name;
	}
	
}
