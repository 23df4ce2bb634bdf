/*
 * Carries a draft's identifier, timestamp and processing code as three strings and round-trips
 * them through a Parcel in the fixed order shlvibud, timestamp, tipulHasnif. The default
 * constructor starts every field as an empty string, and the setters fill them in.
 * ApproveMultiDraftParams extends it with one more field.
 */
package com.evnenix.data.signatures;

import android.os.Parcel;
import android.os.Parcelable;

public class DraftParams implements Parcelable {
    public String shlvibud;
    public String timestamp;
    public String tipulHasnif;
    public DraftParams(){
        shlvibud = "";
        timestamp = "";
        tipulHasnif = "";
    }
    /**
     * Reads in the exact order writeToParcel writes; a subclass continues reading after these
     * three strings.
     */
    public DraftParams(Parcel in) {
        shlvibud = in.readString();
        timestamp = in.readString();
        tipulHasnif = in.readString();
    }

    public static final Creator<DraftParams> CREATOR = new Creator<DraftParams>() {
        @Override
        public DraftParams createFromParcel(Parcel in) {
            return new DraftParams(in);
        }

        @Override
        public DraftParams[] newArray(int size) {
            return new DraftParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shlvibud);
        dest.writeString(timestamp);
        dest.writeString(tipulHasnif);
    }

    public void setDraftId(String id){
        this.shlvibud = id;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setProcessingCode(String processingCode) {
        this.tipulHasnif = processingCode;
    }
}
