package com.ts.mobile.sdk;

/**
 * Redirect types
 *
 */
public enum RedirectType {
	RedirectTypeBind,
RedirectTypeAuthenticate,
RedirectTypeBindOrAuthenticate,
RedirectTypeInvokePolicy
	;

	/**
	 * Returns the constant with the given ordinal
	 */
	public static RedirectType valueOf(Integer ordinal) {
		// 0 through 3 in declaration order, with RedirectTypeBind first.
		return values()[ordinal];
	}

}
