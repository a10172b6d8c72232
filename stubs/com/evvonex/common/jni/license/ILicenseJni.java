package com.evvonex.common.jni.license;

/**
 * Stand-in for the maker's native licence library, which no registry serves.
 */
public interface ILicenseJni {

	/** This machine's sequence number. */
	String getSequenceNumber() throws Exception;

	/** Decrypts a licence file's text. */
	String decrypt(String text) throws Exception;
}
