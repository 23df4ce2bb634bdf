/*
 * Describes one signatory with id, signature date, signature time and name, all strings parcelled
 * in that order. The date and time getters turn null or empty values into empty strings, while
 * getName returns the raw value, which may be null.
 */
package com.evnenix.data.signatures;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class SignatoryData implements Parcelable {
    public String id, signatureDate, signatureTime, name;

    public SignatoryData() {
    }

    /**
     * Must read in the order writeToParcel writes: id, date, time, name.
     */
    public SignatoryData(Parcel in) {
        id = in.readString();
        signatureDate = in.readString();
        signatureTime = in.readString();
        name = in.readString();
    }

    public static final Creator<SignatoryData> CREATOR = new Creator<SignatoryData>() {
        @Override
        public SignatoryData createFromParcel(Parcel in) {
            return new SignatoryData(in);
        }

        @Override
        public SignatoryData[] newArray(int size) {
            return new SignatoryData[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getSignatureDate() {
        // TextUtils.isEmpty treats null and "" alike, so a null date comes back as "".
        return TextUtils.isEmpty(signatureDate) ? "": signatureDate;
    }

    public String getSignatureTime() {
        return TextUtils.isEmpty(signatureTime) ? "": signatureTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(signatureDate);
        dest.writeString(signatureTime);
        dest.writeString(name);
    }
}
