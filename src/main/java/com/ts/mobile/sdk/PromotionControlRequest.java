package com.ts.mobile.sdk;

/**
 * Promotion input control request
 *
 */
public enum PromotionControlRequest {
	Skip,
Abort,
Continue
	;

	/**
	 * Returns the constant with the given ordinal
	 */
	public static PromotionControlRequest valueOf(Integer ordinal) {
		// 0 is Skip, 1 is Abort and 2 is Continue. Other ordinals throw.
		return values()[ordinal];
	}

}
