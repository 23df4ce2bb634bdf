package com.ts.mobile.sdk;

public enum LogLevel {
	Off,
Critical,
Error,
Warning,
Info,
Debug
	;

	/**
	 * Returns the constant with the given ordinal
	 */
	public static LogLevel valueOf(Integer ordinal) {
		// Ordinals follow declaration order: 0 is Off and 5 is Debug.
		return values()[ordinal];
	}

}
