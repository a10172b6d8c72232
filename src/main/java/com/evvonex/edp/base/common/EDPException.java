/*
 * Checked exception for the application's own errors, carrying a message and optionally an
 * underlying cause that is handed straight to Exception.
 */
package com.evvonex.edp.base.common;

/**
 * 
 * Title: EDPException<br>
 * Description: 自定义抛出异常<br>  
 *  
 */
public class EDPException extends Exception {

	private static final long serialVersionUID = 6939136127893477388L;
	
	public EDPException(String message, Throwable cause) {
		super(message, cause);
	}
	
	public EDPException(String message) {
		super(message);
	}
	
	
}
