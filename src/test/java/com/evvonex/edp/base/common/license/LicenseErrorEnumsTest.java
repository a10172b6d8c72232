/*
 * Checks that licence error lookup maps code 9 to NoUkey and its message, and an unlisted code,
 * 77, to UnKnownError and its message.
 */
package com.evvonex.edp.base.common.license;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LicenseErrorEnumsTest {

	@Test
	public void findsCodeAndUnknownErrorForOthers() {
		assertEquals(LicenseErrorEnums.NoUkey, LicenseErrorEnums.getLicenseErrorEnums(9));
		assertEquals("没有接入UKEY", LicenseErrorEnums.getName(9));
		assertEquals(LicenseErrorEnums.UnKnownError, LicenseErrorEnums.getLicenseErrorEnums(77));
		assertEquals("未知错误", LicenseErrorEnums.getName(77));
	}
}
