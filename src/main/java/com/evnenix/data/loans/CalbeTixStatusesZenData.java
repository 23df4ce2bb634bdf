/*
 * Pairs a title with a loan status item inside a ZenItemHolder. The item goes to the superclass,
 * and parceling is handled entirely by ZenItemHolder.
 */
package com.evnenix.data.loans;

import android.os.Parcel;
import android.os.Parcelable;

import zen.ZenItemHolder;

public class CalbeTixStatusesZenData extends ZenItemHolder {


    public static final Parcelable.Creator<CalbeTixStatusesZenData> CREATOR = new Parcelable.Creator<CalbeTixStatusesZenData>() {
        @Override
        public CalbeTixStatusesZenData createFromParcel(Parcel source) {
            return new CalbeTixStatusesZenData(source);
        }

        @Override
        public CalbeTixStatusesZenData[] newArray(int size) {
            return new CalbeTixStatusesZenData[size];
        }
    };
    public String title;

    public CalbeTixStatusesZenData(Parcel in) {
        super(in);
    }

    public CalbeTixStatusesZenData(String title, CalbeTixStatusesItemData calbeTixStatusesItemData) {
        // The item itself is passed to ZenItemHolder, and only the title is kept in this class.
        super(calbeTixStatusesItemData);
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

        @Override
        public void writeToParcel (Parcel dest,int flags){
            super.writeToParcel(dest, flags);
        }


}
