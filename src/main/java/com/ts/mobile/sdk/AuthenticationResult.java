package com.ts.mobile.sdk;

import org.json.JSONObject;

/**
 * Result of a completed control flow (bind, authenticate, policy): the token the server issued for the user.
 */
public abstract class AuthenticationResult {
    public static String __tarsusInterfaceName = "AuthenticationResult";
    public String mToken;
    public JSONObject mData;
    public Boolean mRegistrationRequired;

    public String getToken() {
        return mToken;
    }

    public void setToken(String token) {
        mToken = token;
    }

    public JSONObject getData() {
        return mData;
    }

    public void setData(JSONObject data) {
        mData = data;
    }

    public Boolean getRegistrationRequired() {
        return mRegistrationRequired;
    }

    public void setRegistrationRequired(Boolean registrationRequired) {
        mRegistrationRequired = registrationRequired;
    }
}
