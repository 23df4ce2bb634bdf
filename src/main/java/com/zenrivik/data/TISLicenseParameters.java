package com.zenrivik.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The host's licence for the capture component, passed to the capture screen with every
 * session.
 */
public class TISLicenseParameters implements Parcelable {
    public String licenseKey;

    public TISLicenseParameters(String licenseKey) {
        this.licenseKey = licenseKey;
    }

    public TISLicenseParameters(Parcel in) {
        licenseKey = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(licenseKey);
    }

    public static final Parcelable.Creator<TISLicenseParameters> CREATOR = new Parcelable.Creator<TISLicenseParameters>() {
        @Override
        public TISLicenseParameters createFromParcel(Parcel source) {
            return new TISLicenseParameters(source);
        }

        @Override
        public TISLicenseParameters[] newArray(int size) {
            return new TISLicenseParameters[size];
        }
    };
}
