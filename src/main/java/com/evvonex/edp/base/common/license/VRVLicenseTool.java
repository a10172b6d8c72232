/*
 * Validates and reads license files through the EdpJava native binding. updateLicense copies a
 * candidate file into a temporary directory, points the binding at it and runs the check. Only
 * when the check succeeds does it copy the file into the live license directory. getLicense points
 * the binding at the live directory, checks it, and reads five fields through byte buffers into a
 * LicenseInfo. In each method SetLcsFilePath is called before CheckKeyRightEx, and GetBaseInfo is
 * read only after a successful check.
 */
package com.evvonex.edp.base.common.license;

import com.evvonex.edp.base.common.SystemConstants;
import com.evvonex.edp.base.utils.StringUtil;

import java.io.File;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import test_edpky.EdpJava;

/**
 * <p>
 * 用于进行授权文件操作
 * 获取授权值、获取介质序列、更新授权文件
 */
public class VRVLicenseTool {
	public static final  String LICENSE_COUNT  = "DeviceCount";
	
	/** 授权文件路径类型 **/
	public static final long LCSPATH_DIR = 100;
	
	/** 服务模式校验 **/
	public static final long VerifyType_ServiceMode = 3;
	
	/**
	 * These selectors tell GetBaseInfo which field to write into the buffer; the trailing comments
	 * give what each field really holds.
	 */
	public static final int GBI_DISKSN = 1;/*(实际为序列编码)*/
	public static final int GBI_UKEYSN = 2;/*(实际为授权编码)*/
	public static final int GBI_CIENTCOUNT = 3;/*(实际为服务数量,-1为无限制)*/
	public static final int GBI_COMPANYNAME = 4;/*(实际为厂商名称)*/
	public static final int GBI_MAXTIME = 5;/*(实际为授权期限,-1为无限制)*/
	
	private static Logger log = LoggerFactory.getLogger(VRVLicenseTool.class);

	/**
	 * Every buffer filled by GetBaseInfo is decoded with this charset.
	 */
	private static final String CHARSET = "GBK";

	/**
	 * 更新license
	 *
	 * @param filePath 新授权文件
	 * @return 校验结果
	 */
	public LicenseErrorEnums updateLicense(File filePath) {
		try {
			// A null argument or a path that is not a regular file is rejected before any
			// directory or file is touched.
			if(null == filePath || !filePath.isFile()){
				log.warn("--->file is not file");
				return LicenseErrorEnums.UnKnownError;
			}
			//先将文件存放到tmp目录下进行验证
			File fPath = new File(LicenseManage.PATH_TMP);
			if(!fPath.exists()){
				fPath.mkdirs();
			}
			// The temporary copy gets the same name as the live file, with SOFT_ID filled into
			// FILE_NAME.
			File licenseTmp = new File(LicenseManage.PATH_TMP 
					+ String.format(LicenseManage.FILE_NAME, SystemConstants.SOFT_ID));
			// Any earlier candidate is removed first, so the check only sees the file just
			// supplied.
			if(licenseTmp.exists()){
				licenseTmp.delete();
			}
			FileUtils.copyFile(filePath, licenseTmp);
			EdpJava licenseJni = new EdpJava();
			// Pointing the binding at the temporary directory makes the check read the candidate
			// rather than the live license.
			boolean setFileRe = licenseJni.SetLcsFilePath(LCSPATH_DIR, LicenseManage.PATH_TMP);
			log.info("SetLcsFilePath--->type:({});path:({});setFileRe:({})",
					new Object[]{LCSPATH_DIR,LicenseManage.PATH_TMP,setFileRe});
			if(!setFileRe){
				log.warn("checkLicense---set file path fail---");
				return LicenseErrorEnums.UnKnownError;
			}
			long ret = licenseJni.CheckKeyRightEx(SystemConstants.SOFT_ID, VerifyType_ServiceMode);
			log.info("CheckKeyRightEx--->softId:({});ServiceMode:({});ret:({});value:({})",
					new Object[]{SystemConstants.SOFT_ID,VerifyType_ServiceMode,ret,LicenseErrorEnums.getName(ret)});
			//校验通过后启用授权文件
			if(LicenseErrorEnums.Succeed.getType() == ret){
				File license = new File(LicenseManage.PATH 
						+ String.format(LicenseManage.FILE_NAME, SystemConstants.SOFT_ID));
				FileUtils.copyFile(licenseTmp, license);
			}
			// The native code is mapped back to an enum, and unlisted codes become UnKnownError.
			return LicenseErrorEnums.getLicenseErrorEnums(ret);
		} catch (Exception e) {
			// Copy failures and native errors all end here as UnKnownError, without logging.
			return LicenseErrorEnums.UnKnownError;
		}
		
	}

	
	/**
	 * 加载本机序列编码
	 *
	 * @return 序列编码
	 */
	private String loadSequenceNumber() {
		String sequenceNumber = "";
		try {
			
			// The whole 1024-byte buffer is decoded, not just the bytes the native call wrote.
			long isize =1024;
    	    byte[] barray = new byte[1024];
			EdpJava licenseJni = new EdpJava();
    	    licenseJni.GetBaseInfo(GBI_DISKSN, barray, isize);
    	    sequenceNumber =  new String(barray, CHARSET);
		} catch (Exception e) {
			// On failure the method logs and returns the empty string it started with.
			log.error("load sequence exception:", e);
		}
		log.info("--->sequenceNumber:({})",sequenceNumber);
		return sequenceNumber;
	}

	/**
	 * 获取授权描述信息
	 *
	 * @return 授权信息
	 */
	public LicenseInfo getLicense() {
		return parseLicense();
	}

	/**
	 * Returns null when the path cannot be set, when parsing fails, or on any exception. When the
	 * check fails, it returns a LicenseInfo that holds only the local sequence number.
	 */
	private LicenseInfo parseLicense() {
		try {
			LicenseInfo licenseInfo = new LicenseInfo();
			EdpJava licenseJni = new EdpJava();
			//读取时，要判断是否授权
			boolean setFileRe = licenseJni.SetLcsFilePath(LCSPATH_DIR, LicenseManage.PATH);
			log.info("SetLcsFilePath--->type:({});path:({});setFileRe:({})",
					new Object[]{LCSPATH_DIR,LicenseManage.PATH,setFileRe});
			if(!setFileRe){
				log.warn("SetLcsFilePath--->set file path fail---");
				return null;
			}
			long ret = licenseJni.CheckKeyRightEx(SystemConstants.SOFT_ID, VerifyType_ServiceMode);
			log.info("CheckKeyRightEx--->softId:({});ret:({});value:({})",
					new Object[]{SystemConstants.SOFT_ID,ret,LicenseErrorEnums.getName(ret)});
			if(ret != LicenseErrorEnums.Succeed.getType()){
				log.warn("CheckKeyRightEx------>false");
				licenseInfo.setSequenceNumber(loadSequenceNumber());
				return licenseInfo;
			}
			long isize =1024;
    	    String sequenceNumber ="";//序列编码
    	    byte[] barray1 = new byte[1024];
    	    licenseJni.GetBaseInfo(GBI_DISKSN, barray1, isize);
    	    sequenceNumber =  new String(barray1, CHARSET);
    	    
    	    String licenseNumber ="";//相当于授权编码
    	    byte[] barray2 = new byte[1024];
    	    licenseJni.GetBaseInfo(GBI_UKEYSN, barray2, isize);
    	    licenseNumber =  new String(barray2, CHARSET);
    	    
    	    String deviceNumber ="";//相当于服务数量
    	    byte[] barray3 = new byte[1024];
    	    licenseJni.GetBaseInfo(GBI_CIENTCOUNT, barray3, isize);
    	    deviceNumber =  new String(barray3, CHARSET);
    	    
    	    String companyName ="";//相当于厂商名称
    	    byte[] barray4 = new byte[1024];
    	    licenseJni.GetBaseInfo(GBI_COMPANYNAME, barray4, isize);
    	    companyName =  new String(barray4, CHARSET);
    	    
    	    String endTime ="";//相当于授权期限
    	    byte[] barray5 = new byte[1024];
    	    licenseJni.GetBaseInfo(GBI_MAXTIME, barray5, isize);
    	    endTime =  new String(barray5, CHARSET);
    	    
			log.info("--->sequenceNumber:({});licenseNumber:({});deviceNumber:({});companyName:({});endTime:({})",
					new Object[]{sequenceNumber,licenseNumber,deviceNumber,companyName,endTime});
			licenseInfo.setCompanyName(companyName);
			// An empty count becomes "-1", meaning unlimited. A non-numeric count makes
			// Integer.valueOf throw, which ends in the catch and returns null.
			if (StringUtil.isEmpty(deviceNumber)) {
				deviceNumber = LicenseManage.ALL_LICENSE;
			}
			licenseInfo.setDeviceNumber(Integer.valueOf(deviceNumber));

			if (StringUtil.isEmpty(endTime)) {
				endTime = LicenseManage.ALL_LICENSE;
			}
			licenseInfo.setEndTime(endTime);
			licenseInfo.setLicenseNumber(licenseNumber);
			// The start time is fixed to "-1", so LicenseInfo never runs its start-date check for
			// these licenses.
			licenseInfo.setStarTime(LicenseManage.ALL_LICENSE);
			return licenseInfo;
		} catch (Exception e) {
			log.error("parse license exception:", e);
		}
		return null;
	}

}
