package com.ts.mobile.sdk;

import org.json.JSONObject;

/**
 * An OTP delivered by an outside channel, described by its data.
 */
public abstract class OtpFormatExternal extends OtpFormat {
    public static String __tarsusInterfaceName = "OtpFormatExternal";
    public JSONObject mData;

    public JSONObject getData() {
        return mData;
    }

    public void setData(JSONObject data) {
        mData = data;
    }
}
