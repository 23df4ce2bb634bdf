package com.ts.mobile.sdk;

/**
 * OTP delivery channel
 *
 */
public enum OtpChannel {
	Unknown,
Sms,
Email,
PushNotification,
VoiceCall
	;

	/**
	 * Returns the constant with the given ordinal
	 */
	public static OtpChannel valueOf(Integer ordinal) {
		// 0 is Unknown, then Sms, Email and PushNotification, up to 4, which is VoiceCall.
		return values()[ordinal];
	}

}
