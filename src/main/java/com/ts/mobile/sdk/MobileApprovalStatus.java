package com.ts.mobile.sdk;

/**
 * Mobile approval status
 *
 */
public enum MobileApprovalStatus  {
	Pending,
Approved,
Denied,
Expired
	;

	/**
	 * Returns the constant with the given ordinal
	 */
	public static MobileApprovalStatus valueOf(Integer ordinal) {
		// 0 is Pending through 3, which is Expired. Out-of-range or null ordinals throw.
		return values()[ordinal];
	}

}
