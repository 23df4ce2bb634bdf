package com.ts.mobile.sdk;

/**
 * Type of the redirect response: redirect or cancel
 *
 */
public enum RedirectResponseType {
	RedirectToPolicy,
CancelRedirect
	;

	/**
	 * Returns the constant with the given ordinal
	 */
	public static RedirectResponseType valueOf(Integer ordinal) {
		// 0 is RedirectToPolicy and 1 is CancelRedirect. Other ordinals throw.
		return values()[ordinal];
	}

}
