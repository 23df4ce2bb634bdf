/*
 * Holds the body of an OTP assertion request for Gson: the constructor fills every top-level
 * field, and the nested DataBean carries the code itself, filled through setOtp, under the "data"
 * key.
 */
package com.ralvilix.network.requests.transmit;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

public class TransmitOtpAssertParams {
    @SerializedName("assertion_id")
    @Keep
    public String assertion_id;

    @SerializedName("action")
    @Keep
    public String action;

    @SerializedName("method")
    @Keep
    public String method;

    /**
     * Named assertX because assert is a Java keyword; the annotation restores the wire name.
     */
    @SerializedName("assert")
    @Keep
    public String assertX;

    @SerializedName("data")
    @Keep
    public DataBean data;

    @SerializedName("fch")
    @Keep
    public String fch;

    public TransmitOtpAssertParams(String assertion_id,
                                   String action,
                                   String method,
                                   String assertX,
                                   DataBean data,
                                   String fch) {
        this.assertion_id = assertion_id;
        this.action = action;
        this.method = method;
        this.assertX = assertX;
        this.data = data;
        this.fch = fch;
    }

    /**
     * Serialized as a nested object, so the code goes out as data.otp.
     */
    public static class DataBean {
        @SerializedName("otp")
        @Keep
        public String otp;

        public void setOtp(String otp) {
            this.otp = otp;
        }
    }
}
