/*
 * Adds a service level and an href to a service entry and extends its parcel layout: the five base
 * fields in ServiceData's order, then these two strings.
 */
package com.evnenix.data.channels_and_services;

import android.os.Parcel;

public class ChannelData extends ServiceData {

    public static final Creator<ChannelData> CREATOR = new Creator<ChannelData>() {
        @Override
        public ChannelData createFromParcel(Parcel in) {
            return new ChannelData(in);
        }

        @Override
        public ChannelData[] newArray(int size) {
            return new ChannelData[size];
        }
    };

    public ChannelData() {
    }

    public ChannelData(Parcel in) {
        super(in);
        // super(in) has already consumed the five base values, so these two reads take the strings
        // appended after them.
        serviceLevel = in.readString();
        href = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the base fields itself instead of calling super, so any change to ServiceData's
        // order must be repeated here.
        dest.writeString(joiningDate);
        dest.writeString(content);
        dest.writeString(name);
        dest.writeByte((byte) (isRegistered ? 1 : 0));
        dest.writeString(actionNumber);
        dest.writeString(serviceLevel);
        dest.writeString(href);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String serviceLevel;

    public String href;

    public String getServiceLevel() {
        return serviceLevel;
    }

}
