/*
 * Holds the request parameters for a registration step. It is seeded with the device's ANDROID_ID,
 * and every step and token field is set to "0" except tokenAuth, which starts as an empty string.
 */
package com.evnenix.data;

import android.content.Context;
import android.provider.Settings;

public class OblaniaRegistrationRequestParams {

	public OblaniaRegistrationRequestParams(Context context) {
		// The secure ANDROID_ID setting is read once, here. uuid has no setter, so it keeps this
		// value unless the public field is assigned directly.
		String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		this.uuid = deviceId;
		this.shlav = "0";
		this.tokenShlav = "0";
		this.stepParams = "0";
		this.tokenAuth = "";
		this.tokenPush = "0";
		this.fcmToken = "0";
	}

	public String uuid;
	public String shlav;
	public String tokenShlav;
	public String stepParams;
	public String tokenAuth;
	public String tokenPush;
	public String fcmToken;

	public String getUuid() {
		return uuid;
	}

	public String getFcmToken() {
		return fcmToken;
	}

	public void setFcmToken(String fcmToken) {
		// Null becomes an empty string here, as it does in setTokenAuth and setTokenPush. So a
		// setter call never leaves these three tokens null, even though fcmToken and tokenPush
		// start as "0" rather than as empty.
		this.fcmToken = fcmToken == null ? "" : fcmToken;
	}

	public String getShlav() {
		return shlav;
	}

	public void setShlav(String shlav) {
		// Unlike the token setters, this setter stores null as given, and so do setStepParams and
		// setTokenShlav.
		this.shlav = shlav;
	}

	public String getStepParams() {
		return stepParams;
	}

	public void setStepParams(String stepParams) {
		this.stepParams = stepParams;
	}

	public String getTokenAuth() {
		return tokenAuth;
	}

	public void setTokenAuth(String tokenAuth) {
		this.tokenAuth = tokenAuth == null ? "" : tokenAuth;
	}

	public String getTokenPush() {
		return tokenPush;
	}

	public void setTokenPush(String tokenPush) {
		this.tokenPush = tokenPush == null ? "" : tokenPush;
	}

	public String getTokenShlav() {
		return tokenShlav;
	}

	public void setTokenShlav(String tokenShlav) {
		this.tokenShlav = tokenShlav;
	}
}
