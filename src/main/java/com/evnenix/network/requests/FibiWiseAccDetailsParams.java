/*
 * Holds request body fields, each mapped by Gson to a fixed JSON key, and lets the object pass
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor handle
 * tokenPush, fcmToken, os and uuid in that same order, and the two must stay aligned. shlavIbud
 * and timeStamp are not parcelled, so a rebuilt object has their empty-string initial values.
 */
package com.evnenix.network.requests;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

public final class FibiWiseAccDetailsParams implements Parcelable {

    @SerializedName("IN-SHLVIBUD")
    @Keep
    public String shlavIbud = "";

    @SerializedName("IN-TIME-STAMP")
    @Keep
    public String timeStamp = "";

    @SerializedName("TOKEN-PUSH")
    public String tokenPush = "0";

    @SerializedName("FCM-TOKEN")
    public String fcmToken = "";
    
    @SerializedName("OS")
    public String os = "1";

    @SerializedName("UUID")
    public String uuid = "";

    public FibiWiseAccDetailsParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Overwrites both defaults in one call; null arguments are stored as given.
     */
    public final void setFcmTokenAndUuid(String fcmToken, String uuid) {
        this.fcmToken = fcmToken;
        this.uuid = uuid;
    }

    @Override
    public void writeToParcel(Parcel parcelOut, int flags) {
        parcelOut.writeString(this.tokenPush);
        parcelOut.writeString(this.fcmToken);
        parcelOut.writeString(this.os);
        parcelOut.writeString(this.uuid);
    }

    public static final class ParamsCreator implements Parcelable.Creator {
        public ParamsCreator() {
        }

        @Override
        public Object createFromParcel(Parcel it) {
            return new FibiWiseAccDetailsParams(it);
        }

        @Override
        public Object[] newArray(int size) {
            return new FibiWiseAccDetailsParams[size];
        }
    }

    public FibiWiseAccDetailsParams(Parcel parcelIn) {
        String value = parcelIn.readString();
        this.tokenPush = value;
        value = parcelIn.readString();
        this.fcmToken = value;
        value = parcelIn.readString();
        this.os = value;
        value = parcelIn.readString();
        this.uuid = value;
    }

    /**
     * Android finds this static field by the name CREATOR when rebuilding instances from a Parcel.
     */
    public static final ParamsCreator CREATOR = new ParamsCreator();
}
