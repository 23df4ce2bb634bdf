package com.ts.mobile.sdk;

import com.ts.mobile.sdk.impl.OtpInputRequestResendImpl;

/**
 * Input request resend - requests authenticator to resend OTP
 *
 */
public abstract class OtpInputRequestResend extends OtpInput {

	public static String __tarsusInterfaceName = "OtpInputRequestResend";

	public <T> OtpInputRequestResend() {
		super();
	}

	/**
	 * Creates input request resend input
	 */

	public static OtpInputRequestResend createOtpResendRequest() {
		// Takes no data: the type of the input alone asks for a resend. A new instance is built
		// per call.
		return new OtpInputRequestResendImpl();
	}

}
