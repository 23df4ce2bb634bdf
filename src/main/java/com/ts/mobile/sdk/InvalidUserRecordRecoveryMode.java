package com.ts.mobile.sdk;

/**
 * Specifies the recovery mode of the SDK when it meets an invalid User record/device binding on the Server
 *
 */
public enum InvalidUserRecordRecoveryMode {
	Disable,
RecoverDeviceAndBindingOnAuthenticate
	;

	/**
	 * Returns the constant with the given ordinal
	 */
	public static InvalidUserRecordRecoveryMode valueOf(Integer ordinal) {
		// 0 is Disable and 1 is RecoverDeviceAndBindingOnAuthenticate. Other ordinals throw.
		return values()[ordinal];
	}

}
