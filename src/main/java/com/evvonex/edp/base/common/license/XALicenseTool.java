/*
 * Replaces the native-directory check with a check of the file's content. The license file holds
 * an encrypted string that ILicenseJni decrypts into JSON with StartTime, EndTime, SN and
 * DeviceCount keys. That JSON is parsed into a LicenseInfo, whose own rules decide validity.
 * updateLicense parses a candidate file and copies it to the live path only when LicenseInfo
 * reports Succeed. getLicense reads the live file; when it is missing or empty, it returns a
 * LicenseInfo holding only the local sequence number from the toolkit.
 */
package com.evvonex.edp.base.common.license;

import com.fasterxml.jackson.databind.JsonNode;
import com.evvonex.common.jni.license.ILicenseJni;
import com.evvonex.common.jni.license.ToolkitLicenseFactory;
import com.evvonex.edp.base.common.SystemConstants;
import com.evvonex.edp.base.utils.FileUtil;
import com.evvonex.edp.base.utils.JsonUtils;
import com.evvonex.edp.base.utils.StringUtil;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * 用于进行授权文件操作
 * 获取授权值、获取介质序列、更新授权文件
 */
public class XALicenseTool extends VRVLicenseTool {

    public static final String LICENSE_COUNT  = "DeviceCount";
    
    private static final String STARTTIME_KEY  = "StartTime";
    private static final String ENDTIME_KEY  = "EndTime";
    private static final String SN  = "SN";
    private static final String DEVICECOUNT_KEY  = "DeviceCount";
    private static Logger log = LoggerFactory.getLogger(XALicenseTool.class);

    /**
     * 更新license
     *
     * @param filePath 新授权文件
     * @return 校验结果
     */
    @Override
    public LicenseErrorEnums updateLicense(final File filePath) {
        try {
        	if(null == filePath || !filePath.isFile()){
    			log.warn("--->file is not file");
    			return LicenseErrorEnums.UnKnownError;
    		}
        	String licenseStr = FileUtil.readFile(filePath);
        	// parseLicense never returns null, so the log and the check below run even on a partly
        	// filled object.
        	LicenseInfo licenseInfo = parseLicense(licenseStr);
        	log.info("--->{}",licenseInfo.toString());
        	// Validity comes wholly from LicenseInfo's rules. For example, an SN that differs from
        	// the local sequence gives MediaErro, and nothing is copied.
        	LicenseErrorEnums lee = licenseInfo.getLicenseErrorEnums();
        	if(LicenseErrorEnums.Succeed.equals(lee)){
	    		File license = new File(LicenseManage.PATH 
	    				+ String.format(LicenseManage.FILE_NAME, SystemConstants.SOFT_ID));
	    		FileUtil.copyFile(filePath, license);
        	}
            return lee;
        } catch (Exception e) {
            return LicenseErrorEnums.UnKnownError;
        }
    }

    /**
     * 获取授权描述信息
     *
     * @return 授权信息
     */
    @Override
    public LicenseInfo getLicense() {
    	LicenseInfo licenseInfo = new LicenseInfo();
    	String licensePath = LicenseManage.PATH 
    			+ String.format(LicenseManage.FILE_NAME, SystemConstants.SOFT_ID);
    	File licenseFile = new File(licensePath);
    	// When there is no live license, callers still receive the machine's sequence number.
    	if(!licenseFile.isFile()){
    		log.warn("No such file or directory--->({})", licensePath);
    		licenseInfo.setSequenceNumber(loadSequenceNumber());
			return licenseInfo;
    	}
    	String licenseStr = FileUtil.readFile(licenseFile);
    	if(!StringUtil.isEmpty(licenseStr)){
    		licenseInfo = parseLicense(licenseStr);
    	}else{
    		String sequenceNumber = loadSequenceNumber();
    		licenseInfo.setSequenceNumber(sequenceNumber);
    	}       
        return licenseInfo;
    }


    /**
     * 加载本机序列编码
     *
     * @return 序列编码
     */
    private String loadSequenceNumber() {
		String sequenceNumber = "";
		try {
			ILicenseJni licenseJni = ToolkitLicenseFactory.getICommonJni();
			sequenceNumber = licenseJni.getSequenceNumber();
		} catch (Exception e) {
			log.error("load sequence exception:", e);
		}
		log.trace("--->sequenceNumber:({})",sequenceNumber);
		return sequenceNumber;
	}

    /**
     * 读取授权信息
     *
     * @param licenseStr 加密的授权内容
     * @return 授权信息
     */
    private LicenseInfo parseLicense(String licenseStr) {
    	// The object is created before the try, so an exception returns whatever fields were set
    	// so far. If decrypt fails, for example, every field keeps its default.
    	LicenseInfo licenseInfo = new LicenseInfo();
        try {
        	ILicenseJni licenseJni = ToolkitLicenseFactory.getICommonJni();
        	//获取授权描述信息
        	String decStr = licenseJni.decrypt(licenseStr);
        	log.info("parseLicense--->{}", decStr);
        	JsonNode jsonNode = JsonUtils.convertJsonToJsonNode(decStr);
        	// has() looks only at top-level keys, while findValue searches the whole tree for the
        	// first match.
        	String starTime = jsonNode.has(STARTTIME_KEY)?jsonNode.findValue(STARTTIME_KEY).textValue():"";//开通时间
        	String endTime = jsonNode.has(ENDTIME_KEY)?jsonNode.findValue(ENDTIME_KEY).textValue():"";//过期时间
        	// Dates written with '=' between their parts are turned into the dash form that
        	// LicenseInfo's date pattern expects.
        	starTime = starTime.replace("=", "-");
        	endTime = endTime.replace("=", "-");
        	String licenseNumber = jsonNode.has(SN)?jsonNode.findValue(SN).textValue():"";//licenseNumber 编码
        	String deviceNumber = jsonNode.has(DEVICECOUNT_KEY)?jsonNode.findValue(DEVICECOUNT_KEY).textValue():"";//授权用户数量
        	// LicenseInfo later compares this machine value with the SN from the file.
        	String sequenceNumber = loadSequenceNumber();//本机的sequenceNumber 编码
        	log.debug("parseLicense--->starTime:({});endTime:({});licenseNumber:({});sequenceNumber:({});deviceNumber:({});"
        			,new Object[]{starTime,endTime,licenseNumber,sequenceNumber,deviceNumber});
        	licenseInfo.setEndTime(endTime);
        	licenseInfo.setStarTime(starTime);
        	licenseInfo.setLicenseNumber(licenseNumber);
        	// A count of "0" is stored as -2 so that LicenseInfo reports CountLimit. An empty or
        	// non-numeric count makes Integer.valueOf throw, which leaves the dates and SN set but
        	// the sequence number unset.
        	if("0".equals(deviceNumber)) {
        		licenseInfo.setDeviceNumber(-2);//特殊处理，授权文件用户数为0 给其一个默认值 -2
        	}else {
        		licenseInfo.setDeviceNumber(Integer.valueOf(deviceNumber));
        	}
        	licenseInfo.setSequenceNumber(sequenceNumber);
        } catch (Exception e) {
            log.error("parse license exception:", e);
        }
        return licenseInfo;
    }
}
