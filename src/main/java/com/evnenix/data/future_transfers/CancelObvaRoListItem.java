/*
 * A single row of the list in CancelObvaRoData, made of eleven strings. Every field has a getter
 * except reason and trOrder, which are reached only through their public fields. The row is
 * Parcelable, so the list can be rebuilt with createTypedArrayList and the CREATOR below.
 */
package com.evnenix.data.future_transfers;

import android.os.Parcel;
import android.os.Parcelable;

public class CancelObvaRoListItem implements Parcelable {

    public String mutavBank;
    public String mutavSnif;
    public String reason;
    public String mutavMch;
    public String schum;
    public String trOrder;
    public String mutavName;
    public String trExecute;
    public String maavirEngName;
    public String mutavEngName;
    public String iban;

    @Override
    public int describeContents() {
        return 0;
    }

    public String getIban() {
        return iban;
    }

    public String getMaavirEngName() {
        return maavirEngName;
    }

    public String getMutavBank() {
        return mutavBank;
    }

    public String getMutavEngName() {
        return mutavEngName;
    }

    public String getMutavMch() {
        return mutavMch;
    }

    public String getMutavName() {
        return mutavName;
    }

    public String getMutavSnif() {
        return mutavSnif;
    }

    public String getSchum() {
        return schum;
    }

    public String getTrExecute() {
        return trExecute;
    }

    /**
     * Writes the eleven strings in declaration order, and CancelObvaRoListItem(Parcel) reads them
     * back in the same order. Because every field is a String, a mismatch would not fail but would
     * put values in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mutavBank);
        dest.writeString(this.mutavSnif);
        dest.writeString(this.reason);
        dest.writeString(this.mutavMch);
        dest.writeString(this.schum);
        dest.writeString(this.trOrder);
        dest.writeString(this.mutavName);
        dest.writeString(this.trExecute);
        dest.writeString(this.maavirEngName);
        dest.writeString(this.mutavEngName);
        dest.writeString(this.iban);
    }

    public CancelObvaRoListItem() {
    }

    /**
     * readString returns null for a field that was null when written, so unset fields stay null
     * after a round trip.
     */
    public CancelObvaRoListItem(Parcel in) {
        this.mutavBank = in.readString();
        this.mutavSnif = in.readString();
        this.reason = in.readString();
        this.mutavMch = in.readString();
        this.schum = in.readString();
        this.trOrder = in.readString();
        this.mutavName = in.readString();
        this.trExecute = in.readString();
        this.maavirEngName = in.readString();
        this.mutavEngName = in.readString();
        this.iban = in.readString();
    }

    public static final Parcelable.Creator<CancelObvaRoListItem> CREATOR = new Parcelable.Creator<CancelObvaRoListItem>() {
        @Override
        public CancelObvaRoListItem createFromParcel(Parcel source) {
            return new CancelObvaRoListItem(source);
        }

        @Override
        public CancelObvaRoListItem[] newArray(int size) {
            return new CancelObvaRoListItem[size];
        }
    };
}
