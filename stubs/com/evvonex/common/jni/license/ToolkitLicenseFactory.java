package com.evvonex.common.jni.license;

import java.net.InetAddress;

/**
 * Stand-in for the maker's native licence library, which no registry serves. Its sequence number
 * is this machine's host name, and it refuses to decrypt every licence: no licence passes.
 */
public class ToolkitLicenseFactory {

	public static ILicenseJni getICommonJni() {
		return new ILicenseJni() {
			@Override
			public String getSequenceNumber() throws Exception {
				return InetAddress.getLocalHost().getHostName();
			}

			@Override
			public String decrypt(String text) throws Exception {
				throw new Exception("licence refused: the licence library is not installed");
			}
		};
	}
}
