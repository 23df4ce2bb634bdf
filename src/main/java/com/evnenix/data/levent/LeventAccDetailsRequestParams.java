/*
 * Builds the parameters for a register or unregister request. The constructor fills the device
 * UUID, and register or unregister then stamps the action code, the response's timestamp and, when
 * one is available, the current FCM token. Both return the same object so the call can be chained.
 */
package com.evnenix.data.levent;

import app.intent.ViewUtils;

import com.evnenix.FibiApplication;

public class LeventAccDetailsRequestParams {
    //general
    public static final String
            SHLVIBUD_REGISTER_VALUE = "R",
            SHLVIBUD_UNREGISTER_VALUE = "B";

    //parameter names
    public static final String
            IN_SHLVIBUD_PARAM_NAME = "IN-SHLVIBUD",
            IN_TIME_STAMP_PARAM_NAME = "IN-TIME-STAMP",
            TOKEN_PUSH_PARAM_NAME = "TOKEN-PUSH",
            FCM_TOKEN_PARAM_NAME = "FCM-TOKEN",
            OS_PARAM_NAME = "OS",
            UUID_PARAM_NAME = "UUID";

    /**
     * These defaults stand until applyShlvibud runs. pushToken and OS are never changed by this
     * class, and fcmToken keeps "0" unless the auth manager supplies a token.
     */
    public String shlvibud = "",
            timestamp = "",
            pushToken = "0",
            fcmToken = "0",
            OS = "1",
            UUID = "";

    public LeventAccDetailsRequestParams(){
        // FibiApplication.instance must be set before construction, because the UUID is read
        // through it.
        UUID = ViewUtils.getUuid(FibiApplication.instance);
    }

    public LeventAccDetailsRequestParams register(LeventAccDetailsResponseData leventAccDetailsData) {
        return applyShlvibud(SHLVIBUD_REGISTER_VALUE, leventAccDetailsData);
    }

    public String getFcmToken() {
        return fcmToken;
    }

    public LeventAccDetailsRequestParams unregister(LeventAccDetailsResponseData leventAccDetailsData) {
        return applyShlvibud(SHLVIBUD_UNREGISTER_VALUE, leventAccDetailsData);
    }

    /**
     * A token of null or "" leaves fcmToken at its previous value, which is "0" on a fresh object.
     * leventAccDetailsData must be non-null, since its timestamp is read directly.
     */
    public final LeventAccDetailsRequestParams applyShlvibud(String shlvibudValue, LeventAccDetailsResponseData leventAccDetailsData) {
        shlvibud = shlvibudValue;
        timestamp = leventAccDetailsData.getTimestamp();
        String token = FibiApplication.instance.getAuthManager().getFcmToken();
        if (token != null && !token.isEmpty()) fcmToken = token;
        return this;
    }

    public String getOS() {
        return OS;
    }

    public String getPushToken() {
        return pushToken;
    }

    public String getShlvibud() {
        return shlvibud;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getUUID() {
        return UUID;
    }
}
