/*
 * Eager singleton that holds the license file locations and the "-1" unlimited marker, and hands
 * out license tools. The %d in FILE_NAME is filled with SystemConstants.SOFT_ID by the tools.
 */
package com.evvonex.edp.base.common.license;

/**
 * 授权管理类
 */
public class LicenseManage {
	/** 授权信息编码标识，-1 表示无限制 **/
	public static final String ALL_LICENSE = "-1";
	/** 授权文件临时校验目录 **/
	public static final String PATH_TMP = "/usr/local/vrvedp/tmp/";
	/** 授权文件目录 **/
	public static final String PATH = "/usr/local/vrvedp/license/";
	/** 授权文件名称 */
	public static final String FILE_NAME = "edpLicense%d.data";
	
	private static LicenseManage licenseManage = new LicenseManage();
	
	private LicenseManage() {
		
	}
	
	public static LicenseManage getInstance(){
        return licenseManage;  
    } 
		
	/**
	 * Returns a new XALicenseTool typed as the parent, so the subclass overrides of updateLicense
	 * and getLicense are the ones that run.
	 */
	public VRVLicenseTool getLicenseToo (){
		VRVLicenseTool licenseTool = new XALicenseTool();
		return licenseTool;
	}
	
	public XALicenseTool getXALicenseTool (){
		XALicenseTool licenseTool = new XALicenseTool();
		return licenseTool;
	}
	
}
