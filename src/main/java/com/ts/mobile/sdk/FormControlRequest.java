package com.ts.mobile.sdk;

/**
 * Form control request
 *
 */
public enum FormControlRequest {
	Submit,
Abort
	;

	/**
	 * Returns the constant with the given ordinal
	 */
	public static FormControlRequest valueOf(Integer ordinal) {
		// Index into declaration order: 0 is Submit, 1 is Abort. Other values throw, and so does
		// null.
		return values()[ordinal];
	}

}
