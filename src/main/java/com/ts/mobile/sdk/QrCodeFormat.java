package com.ts.mobile.sdk;

public enum QrCodeFormat {
	Numeric,
Alphanumeric,
Binary
	;

	/**
	 * Returns the constant with the given ordinal
	 */
	public static QrCodeFormat valueOf(Integer ordinal) {
		// 0 is Numeric, 1 is Alphanumeric and 2 is Binary. The mapping is tied to declaration
		// order.
		return values()[ordinal];
	}

}
