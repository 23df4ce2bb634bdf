/*
 * Wraps a future-transfers row as a ZenTransactionData so generic transaction views can show it
 * with a transfer icon and the row's amount. It supplies no sign flag or date; both getters return
 * null. Parceling is left entirely to the superclass.
 */
package com.evnenix.data.future_transfers;

import android.os.Parcel;
import android.os.Parcelable;

import zen.ZenTransactionData;

import com.evnenix.R;

/**
 * Adapts a ObvaRoDataItem to ZenTransactionData.
 */
public class ObvaRoZenData extends ZenTransactionData {

    public static final Parcelable.Creator<ObvaRoZenData> CREATOR = new Parcelable.Creator<ObvaRoZenData>() {
        @Override
        public ObvaRoZenData createFromParcel(Parcel in) {
            return new ObvaRoZenData(in);
        }

        @Override
        public ObvaRoZenData[] newArray(int size) {
            return new ObvaRoZenData[size];
        }
    };

    public ObvaRoZenData(ObvaRoDataItem data){
        super(data);
    }

    public  ObvaRoZenData(Parcel in){
        super(in);
    }

    /**
     * The cast holds for instances built from an ObvaRoDataItem. If data held any other type, it
     * would throw ClassCastException.
     */
    public ObvaRoDataItem getItem(){
        return (ObvaRoDataItem)data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

    }

    @Override
    public int getIconResource() {
        return R.drawable.transfer_icon;
    }

    @Override
    public String getAmount() {
        // The amount is passed through as the raw schum string, with no formatting.
        return getItem().getSchum();
    }

    @Override
    public String getSignFlag() {
        return null;
    }

    @Override
    public String getDate(){
        return null;
    }
}
