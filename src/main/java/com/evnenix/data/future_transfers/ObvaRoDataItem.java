/*
 * Represents one row of the future-transfers list as plain strings and makes it Parcelable so rows
 * can travel inside ObvaRoData.Message lists. The Parcel order differs from the declaration order
 * (iban comes after mutavSch, and trOrder comes before mutavName), so the constructor and
 * writeToParcel must keep to each other, not to the field list. Two methods derive values:
 * getStatusCodeValue parses statusCode, and isCancelable compares cancelable against a code value.
 */
package com.evnenix.data.future_transfers;

import android.os.Parcel;
import android.os.Parcelable;

public class ObvaRoDataItem implements Parcelable {
    /**
     * Only this exact string makes a row cancelable.
     */
    public static final String CANCLEABLE_TRUE_VALUE = "1";

    public String statusCode;
    public String mutavBank;
    public String iban;
    public String opDes;
    public String mutavSnif;
    public String status;
    public String tsDeal;
    public String mutavSch;
    public String mutavEngName;
    public String maavirEngName;
    public String mutavMch;
    public String schum;
    public String mutavName;
    public String trOrder;
    public String trExecute;
    public String reason;
    public String cancelable;
    public String mahut;


    public ObvaRoDataItem(){}

    /**
     * Mirrors writeToParcel one field at a time. A mismatch in order silently swaps values between
     * fields instead of failing.
     */
    public ObvaRoDataItem(Parcel in){
        statusCode = in.readString();
        mutavBank = in.readString();
        opDes = in.readString();
        mutavSnif = in.readString();
        status = in.readString();
        tsDeal = in.readString();
        mutavSch = in.readString();
        iban = in.readString();
        mutavEngName = in.readString();
        maavirEngName = in.readString();
        mutavMch = in.readString();
        schum = in.readString();
        trOrder = in.readString();
        mutavName = in.readString();
        trExecute = in.readString();
        reason = in.readString();
        cancelable = in.readString();
        mahut = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the contract; keep it identical to the Parcel constructor.
        dest.writeString(statusCode);
        dest.writeString(mutavBank);
        dest.writeString(opDes);
        dest.writeString(mutavSnif);
        dest.writeString(status);
        dest.writeString(tsDeal);
        dest.writeString(mutavSch);
        dest.writeString(iban);
        dest.writeString(mutavEngName);
        dest.writeString(maavirEngName);
        dest.writeString(mutavMch);
        dest.writeString(schum);
        dest.writeString(trOrder);
        dest.writeString(mutavName);
        dest.writeString(trExecute);
        dest.writeString(reason);
        dest.writeString(cancelable);
        dest.writeString(mahut);
    }

    public static final Creator<ObvaRoDataItem> CREATOR = new Creator<ObvaRoDataItem>() {
        @Override
        public ObvaRoDataItem createFromParcel(Parcel in) {
            return new ObvaRoDataItem(in);
        }

        @Override
        public ObvaRoDataItem[] newArray(int size) {
            return new ObvaRoDataItem[size];
        }
    };

    public String getIban() {
        return iban;
    }

    public String getMaavirEngName() {
        return maavirEngName;
    }

    public String getMahut() {
        return mahut;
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

    public String getReason() {
        return reason;
    }

    public String getSchum() {
        return schum;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Integer.parseInt turns "3" into 3, but it throws NumberFormatException for null, an empty
     * string or non-digits. Callers therefore need a numeric statusCode.
     */
    public int getStatusCodeValue(){
        return Integer.parseInt(statusCode);
    }

    public String getTrExecute() {
        return trExecute;
    }

    public String getTrOrder() {
        return trOrder;
    }

    public String getTsDeal() {
        return tsDeal;
    }

    /**
     * Calling equals on the constant keeps a null cancelable from throwing. "1" gives true, while
     * "0", "" or null give false.
     */
    public boolean isCancelable(){
        return CANCLEABLE_TRUE_VALUE.equals(cancelable);
    }
}
