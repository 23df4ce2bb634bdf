/*
 * Identifier pair that Gson maps to the JSON keys UUID and MESSAGEID.
 */
package com.evnenix.data;

import com.google.gson.annotations.SerializedName;

public class LandingParameters {
    @SerializedName("UUID")
    public String uuid;
    @SerializedName("MESSAGEID")
    public String msgId;
}
