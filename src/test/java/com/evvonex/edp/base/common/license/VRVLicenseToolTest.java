/*
 * Checks that VRVLicenseTool, with no UKEY attached, answers a licence update with NoUkey,
 * installs no licence file, and still reports this machine's host name as its sequence number.
 */
package com.evvonex.edp.base.common.license;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.evvonex.edp.base.common.SystemConstants;

public class VRVLicenseToolTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void withoutUkeyNothingIsInstalled() throws Exception {
		File installed = new File(LicenseManage.PATH
				+ String.format(LicenseManage.FILE_NAME, SystemConstants.SOFT_ID));
		// Removes any licence left at the install path, so the exists check below reflects only
		// this update.
		FileUtils.deleteQuietly(installed);
		File file = folder.newFile("edpLicense.data");
		FileUtils.writeStringToFile(file, "ukey licence", StandardCharsets.UTF_8);
		VRVLicenseTool tool = new VRVLicenseTool();
		assertEquals(LicenseErrorEnums.NoUkey, tool.updateLicense(file));
		assertFalse(installed.exists());

		LicenseInfo info = tool.getLicense();
		assertEquals(InetAddress.getLocalHost().getHostName(), info.getSequenceNumber().replace("\0", ""));
	}
}
