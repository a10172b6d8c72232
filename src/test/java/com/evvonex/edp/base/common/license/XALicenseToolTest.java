/*
 * Checks licence updates and checks through LicenseManage's tools: a licence the tool refuses is
 * answered TimeLimit and not installed, a missing file, a directory or null gives UnKnownError,
 * and with nothing installed the sequence number is the host name and the check does not succeed.
 */
package com.evvonex.edp.base.common.license;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import java.io.File;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.FileUtils;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.evvonex.edp.base.common.SystemConstants;

public class XALicenseToolTest {

	/**
	 * Install path: LicenseManage.PATH followed by FILE_NAME filled in with the software id.
	 */
	private final File installed = new File(LicenseManage.PATH
			+ String.format(LicenseManage.FILE_NAME, SystemConstants.SOFT_ID));

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Before
	public void noLicenceInstalled() {
		FileUtils.deleteQuietly(installed);
	}

	@Test
	public void refusedLicenceIsNotInstalled() throws Exception {
		File file = folder.newFile("edpLicense.data");
		FileUtils.writeStringToFile(file, "encrypted licence", StandardCharsets.UTF_8);
		assertEquals(LicenseErrorEnums.TimeLimit, LicenseManage.getInstance().getLicenseToo().updateLicense(file));
		assertFalse(installed.exists());
	}

	@Test
	public void notAFileIsUnknownError() {
		XALicenseTool tool = LicenseManage.getInstance().getXALicenseTool();
		// Each bad argument yields UnKnownError instead of an exception.
		assertEquals(LicenseErrorEnums.UnKnownError, tool.updateLicense(new File(folder.getRoot(), "missing")));
		assertEquals(LicenseErrorEnums.UnKnownError, tool.updateLicense(folder.getRoot()));
		assertEquals(LicenseErrorEnums.UnKnownError, tool.updateLicense(null));
	}

	@Test
	public void noLicenceGivesThisMachinesSequenceNumber() throws Exception {
		LicenseInfo info = LicenseManage.getInstance().getLicenseToo().getLicense();
		assertEquals(InetAddress.getLocalHost().getHostName(), info.getSequenceNumber());
		assertNotEquals(LicenseErrorEnums.Succeed, info.getLicenseErrorEnums());
	}
}
