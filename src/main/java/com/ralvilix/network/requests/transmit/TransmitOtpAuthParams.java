/*
 * Builds a fixed request body for Gson: a constant policy name plus a nested params object holding
 * this device's id and a constant bank code.
 */
package com.ralvilix.network.requests.transmit;

import androidx.annotation.Keep;

import app.intent.ViewUtils;

import com.evnenix.FibiApplication;
import com.google.gson.annotations.SerializedName;

public class TransmitOtpAuthParams {
    @SerializedName("policy")
    @Keep
    public String policy = "IdefntifyCustomer";

    @SerializedName("params")
    @Keep
    public Params params = new Params();

    /**
     * Filled when the outer object is built, because params is created in its field initializer.
     */
    private class Params {
        @SerializedName("deviceid")
        @Keep
        public String deviceid = ViewUtils.getUuid(FibiApplication.instance);

        @SerializedName("bank")
        @Keep
        public String bank = "031";
    }
}
