package com.ts.mobile.sdk;

import com.ts.mobile.sdk.impl.OtpInputOtpSubmissionImpl;

/**
 * OTP submission - submits the OTP to authenticator
 *
 */
public abstract class OtpInputOtpSubmission extends OtpInput {

	public static String __tarsusInterfaceName = "OtpInputOtpSubmission";

	/**
	 * User submitted OTP
	 */

	public String mOtp;

	public <T> OtpInputOtpSubmission() {
		super();
	}

	/**
	 * Creates an input containing OTP submitted by the user
	 *
	 * @param otp   User submitted OTP
	 */

	public static OtpInputOtpSubmission createOtpSubmission(
			String otp) {
		// The OTP string is passed on as given. This method makes no format, length or null check.
		return new OtpInputOtpSubmissionImpl(otp);
	}


	public String getOtp() {
		return this.mOtp;
	}


	public void setOtp(String otp) {
		this.mOtp = otp;
	}
}
