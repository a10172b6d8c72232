package test_edpky;

import java.net.InetAddress;
import java.nio.charset.Charset;

/**
 * Stand-in for the JNI binding of the licence UKEY (a USB key device), which no registry serves.
 * No UKEY is ever attached here: every licence check answers NoUkey (9), so no licence passes.
 */
public class EdpJava {

	private static final int GBI_DISKSN = 1;

	private static final long NO_UKEY = 9;

	/** Accepts the folder of the licence file; with no UKEY nothing is read from it. */
	public boolean SetLcsFilePath(long type, String path) {
		return true;
	}

	/** No UKEY attached: always NoUkey, never 0. */
	public long CheckKeyRightEx(long softId, long verifyType) {
		return NO_UKEY;
	}

	/** Writes this machine's host name (GBK) for GBI_DISKSN, nothing for the other kinds. */
	public void GetBaseInfo(int kind, byte[] buffer, long size) throws Exception {
		if (kind == GBI_DISKSN) {
			byte[] name = InetAddress.getLocalHost().getHostName().getBytes(Charset.forName("GBK"));
			System.arraycopy(name, 0, buffer, 0, (int) Math.min(name.length, Math.min(size, buffer.length)));
		}
	}
}
