/*
 * Checks how LicenseInfo classifies a licence through getLicenseErrorEnums and counts days left
 * through getRetainDay. unlimited() builds a passing licence with both times at
 * LicenseManage.ALL_LICENSE, device count -1 and sequence number host, and each test changes
 * fields from there. Times are formatted relative to the current clock, so the expectations hold
 * whenever the tests run.
 */
package com.evvonex.edp.base.common.license;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

public class LicenseInfoTest {

	private static final long HOUR = 60L * 60 * 1000;

	/**
	 * Formats now plus the given hours, negative for the past, in the yyyy-MM-dd HH:mm:ss form set
	 * on the licence times.
	 */
	private static String hoursFromNow(long hours) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + hours * HOUR));
	}

	private static LicenseInfo unlimited() {
		LicenseInfo info = new LicenseInfo();
		info.setStarTime(LicenseManage.ALL_LICENSE);
		info.setEndTime(LicenseManage.ALL_LICENSE);
		info.setDeviceNumber(-1);
		info.setSequenceNumber("host");
		return info;
	}

	@Test
	public void unlimitedLicenceSucceeds() {
		LicenseInfo info = unlimited();
		info.setLicenseNumber(LicenseManage.ALL_LICENSE);
		assertEquals(LicenseErrorEnums.Succeed, info.getLicenseErrorEnums());
		assertEquals(-1, info.getRetainDay());
		assertEquals("", info.getLicenseNumber());
		assertTrue(info.toString().contains("effectivity=" + LicenseErrorEnums.Succeed.getValue()));
	}

	@Test
	public void timeOutsideTheLicenceIsTimeLimit() {
		LicenseInfo info = unlimited();
		info.setEndTime(hoursFromNow(-1));
		assertEquals(LicenseErrorEnums.TimeLimit, info.getLicenseErrorEnums());
		// An empty end time is refused as TimeLimit, and so is a null start time below.
		info.setEndTime("");
		assertEquals(LicenseErrorEnums.TimeLimit, info.getLicenseErrorEnums());
		info = unlimited();
		info.setStarTime(hoursFromNow(1));
		assertEquals(LicenseErrorEnums.TimeLimit, info.getLicenseErrorEnums());
		info.setStarTime(null);
		assertEquals(LicenseErrorEnums.TimeLimit, info.getLicenseErrorEnums());
		info.setStarTime(hoursFromNow(-1));
		info.setEndTime(hoursFromNow(1));
		assertEquals(LicenseErrorEnums.Succeed, info.getLicenseErrorEnums());
	}

	@Test
	public void deviceCountBelowUnlimitedIsCountLimit() {
		LicenseInfo info = unlimited();
		// -2 is below the unlimited -1 and is reported as CountLimit.
		info.setDeviceNumber(-2);
		assertEquals(LicenseErrorEnums.CountLimit, info.getLicenseErrorEnums());
	}

	@Test
	public void otherMachinesLicenceIsMediaError() {
		LicenseInfo info = unlimited();
		// A licence number that differs from the sequence number is MediaErro; matching host
		// passes.
		info.setLicenseNumber("other");
		assertEquals(LicenseErrorEnums.MediaErro, info.getLicenseErrorEnums());
		info.setLicenseNumber("host");
		assertEquals(LicenseErrorEnums.Succeed, info.getLicenseErrorEnums());
	}

	@Test
	public void retainDayCountsDaysLeft() {
		LicenseInfo info = unlimited();
		// No end time gives 0, one hour past the end gives 1, and 2 days 12 hours ahead gives 3.
		info.setEndTime(null);
		assertEquals(0, info.getRetainDay());
		info.setEndTime(hoursFromNow(-1));
		assertEquals(1, info.getRetainDay());
		info.setEndTime(hoursFromNow(2 * 24 + 12));
		assertEquals(3, info.getRetainDay());
	}
}
