package com.ts.mobile.sdk;

/**
 * Action performed by the user
 *
 */
public enum MobileApprovalAction  {
	Approve,
Deny
	;

	/**
	 * Returns the constant with the given ordinal
	 */
	public static MobileApprovalAction valueOf(Integer ordinal) {
		// 0 is Approve and 1 is Deny. Reordering the constants changes this mapping.
		return values()[ordinal];
	}

}
