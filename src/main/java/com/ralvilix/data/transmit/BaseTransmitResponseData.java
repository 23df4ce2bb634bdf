/*
 * Base for transmit responses: Gson fills error_code, and isSuccess treats code 0, also the
 * default for a missing key, as success.
 */
package com.ralvilix.data.transmit;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

public abstract class BaseTransmitResponseData {

    public void reset(){}
    @SerializedName("error_code")
    @Keep
    public int error_code;

    public int getErrorCode(){
        return error_code;
    }

    public boolean isSuccess(){
        return error_code == 0;
    }
}
