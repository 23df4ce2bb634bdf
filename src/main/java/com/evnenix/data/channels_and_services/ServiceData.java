/*
 * Holds one service entry as public fields with getters and parcels it in a fixed order:
 * joiningDate, content, name, the registration flag as a byte, then actionNumber. ChannelData
 * appends its own fields after this layout.
 */
package com.evnenix.data.channels_and_services;

import android.os.Parcel;
import android.os.Parcelable;

public class ServiceData implements Parcelable {

    public static final Creator<ServiceData> CREATOR = new Creator<ServiceData>() {
        @Override
        public ServiceData createFromParcel(Parcel in) {
            return new ServiceData(in);
        }

        @Override
        public ServiceData[] newArray(int size) {
            return new ServiceData[size];
        }
    };

    public ServiceData() {
    }

    public ServiceData(Parcel in) {
        joiningDate = in.readString();
        content = in.readString();
        name = in.readString();
        // Any non-zero byte reads as true, though writeToParcel only ever writes 1 or 0.
        isRegistered = in.readByte() != 0;
        actionNumber = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor. A new field must go at the same position in both,
        // and in ChannelData's copy of these writes.
        dest.writeString(joiningDate);
        dest.writeString(content);
        dest.writeString(name);
        dest.writeByte((byte) (isRegistered ? 1 : 0));
        dest.writeString(actionNumber);
    }

    public String joiningDate;

    public String content;

    public String name;

    public boolean isRegistered;

    public String actionNumber;

    public String getJoiningDate() {
        return joiningDate;
    }

    public String getContent() {
        return content;
    }

    public String getName() {
        return name;
    }

    public boolean isRegistered() {
        return isRegistered;
    }

    public String getActionNumber() {
        return actionNumber;
    }

}
