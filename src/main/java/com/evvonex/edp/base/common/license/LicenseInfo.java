/*
 * Holds one license's dates, device count, license code and local sequence number, and derives its
 * validity and remaining days from them. Readers fill it through setters. getLicenseErrorEnums
 * then checks the dates against the current time, the device count, and whether the license code
 * matches the local sequence. getRetainDay counts the days left. The string
 * LicenseManage.ALL_LICENSE ("-1") in a date or in the license code switches that check off.
 */
package com.evvonex.edp.base.common.license;

import com.evvonex.edp.base.utils.DateUtil;
import com.evvonex.edp.base.utils.StringUtil;

import java.util.Date;

/**
 * 授权信息
 */
public class LicenseInfo {

	/**
	 * endTime and starTime must parse with this pattern unless they hold "-1" or are empty.
	 */
	private static final String STRING_DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";
	
	private String licenseNumber;// 授权编码
	private String sequenceNumber;// 序列号

	private String starTime;// 开始时间 -1 无限制
	private String endTime;// 终止时间 -1 无限制
	private int retainDay;// 剩余时间
	private int deviceNumber;// 设备数量
	private String companyName;// 使用单位

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getStarTime() {
		return starTime;
	}

	public void setStarTime(String starTime) {
		this.starTime = starTime;
	}

	/**
	 * The "-1" marker stays inside this object; callers see it as an empty string.
	 */
	public String getLicenseNumber() {
		if (LicenseManage.ALL_LICENSE.equals(licenseNumber)) {
			return "";
		}
		return licenseNumber;
	}

	public void setLicenseNumber(String licenseNumber) {
		this.licenseNumber = licenseNumber;
	}

	public int getDeviceNumber() {
		return deviceNumber;
	}

	public void setDeviceNumber(int deviceNumber) {
		this.deviceNumber = deviceNumber;
	}

	public void setSequenceNumber(String sequenceNumber) {
		this.sequenceNumber = sequenceNumber;
	}

	public String getSequenceNumber() {
		return sequenceNumber;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	/**
	 * The checks run in a fixed order, and the first one that fails decides the result. The order
	 * is end time, start time, device count, then license code against sequence number.
	 */
	public LicenseErrorEnums getLicenseErrorEnums() {
		if (StringUtil.isEmpty(endTime)) {
			return LicenseErrorEnums.TimeLimit;
		}
		Date now = DateUtil.getDateNow();
		if (!LicenseManage.ALL_LICENSE.equals(endTime) && now.after(DateUtil.convertStringToDate(STRING_DATE_PATTERN, endTime))) {
			return LicenseErrorEnums.TimeLimit;
		}
		if (StringUtil.isEmpty(starTime)) {
			return LicenseErrorEnums.TimeLimit;
		}
		if (!StringUtil.isEmpty(starTime) && !LicenseManage.ALL_LICENSE.equals(starTime)) {
			if (now.before(DateUtil.convertStringToDate(STRING_DATE_PATTERN, starTime))) {
				return LicenseErrorEnums.TimeLimit;
			}
		}
		// -1 (unlimited) and any count of -1 or above pass. Values below -1, such as the -2 that
		// XALicenseTool sets for a licensed count of 0, give CountLimit.
		if (deviceNumber < -1) {
			return LicenseErrorEnums.CountLimit;
		}
		// The match check is skipped when either code is empty. It is also skipped when the
		// license code is "-1", so such a license runs on any machine.
		if (!StringUtil.isEmpty(licenseNumber) && !StringUtil.isEmpty(sequenceNumber)) {
			if (!licenseNumber.equals(sequenceNumber) && !LicenseManage.ALL_LICENSE.equals(licenseNumber)) {
				return LicenseErrorEnums.MediaErro;
			}
		}
		return LicenseErrorEnums.Succeed;
	}

	public int getRetainDay() {
		if (StringUtil.isEmpty(endTime)) {
			return 0;
		}
		if (LicenseManage.ALL_LICENSE.equals(endTime)) {
			return -1;
		}
		// Traced: a difference of 5 days gives 6, while -3 is clamped to 0 and then becomes 1. The
		// result is also stored in the retainDay field.
		retainDay = DateUtil.daysBetween(DateUtil.getDateNow(), DateUtil.convertStringToDate(STRING_DATE_PATTERN, endTime));
		if (retainDay < 0)
			retainDay = 0;
		retainDay++;//剩余天数为0时返回1
		return retainDay;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("LicenseInfo--->[");
		sb.append("deviceNumber=");
		sb.append(deviceNumber);
		sb.append(", effectivity=");
		sb.append(getLicenseErrorEnums().getValue());
		sb.append(", endTime=");
		sb.append(endTime);
		sb.append(", licenseNumber=");
		sb.append(licenseNumber);
		sb.append(", retainDay=");
		// This prints the stored field, which only changes when getRetainDay runs. Until then it
		// shows 0.
		sb.append(retainDay);
		sb.append(", sequenceNumber=");
		sb.append(sequenceNumber);
		sb.append(", starTime=");
		sb.append(starTime);
		sb.append("]");
		return sb.toString();
	}
}
