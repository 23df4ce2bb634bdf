package com.ts.mobile.sdk;

/**
 * A request to generate a TOTP code.
 */
public abstract class TotpGenerationRequest {
    public static String __tarsusInterfaceName = "TotpGenerationRequest";
    public String mUserId;
    public String mChallenge;

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public String getChallenge() {
        return mChallenge;
    }

    public void setChallenge(String challenge) {
        mChallenge = challenge;
    }
}
