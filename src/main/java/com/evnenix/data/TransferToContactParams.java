/*
 * Holds the inputs of a transfer to a contact as strings and carries them between Android
 * components as a Parcelable. The no-argument constructor and every string setter keep fields
 * non-null by turning null into the empty string. The Parcel constructor and writeToParcel must
 * read and write the nine strings in the same order. clone reuses that pair by round-tripping
 * through a temporary Parcel.
 */
package com.evnenix.data;

import android.os.Parcel;
import android.os.Parcelable;

public class TransferToContactParams implements Parcelable {

    /**
     * The phone is split into a prefix and a number, and each starts out empty.
     */
    public static class PhoneComponents {
        public String prefix = "";
        public String number = "";

        public void setNumber(String number) {
            this.number = number != null ? number : "";
        }

        public void setPrefix(String prefix) {
            this.prefix = prefix != null ? prefix : "";
        }
    }

    public String shlvibud;
    public String timestamp;
    public PhoneComponents phone;
    public String mtvName;
    public String mtvEngName;
    public String amount;
    public String reasonCode;
    public String reasonText;

    public TransferToContactParams() {
        shlvibud = "";
        timestamp = "";
        phone = new PhoneComponents();
        mtvName = "";
        mtvEngName = "";
        amount = "";
        reasonCode = "";
        reasonText = "";
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. The phone is rebuilt field by
     * field because PhoneComponents does not implement Parcelable.
     */
    public TransferToContactParams(final Parcel from) {
        shlvibud = from.readString();
        timestamp =  from.readString();
        phone = new PhoneComponents();
        phone.prefix = from.readString();
        phone.number = from.readString();
        mtvName = from.readString();
        mtvEngName = from.readString();
        amount = from.readString();
        reasonCode = from.readString();
        reasonText = from.readString();
    }

    @Override
    public TransferToContactParams clone() {
        // Writes this object into a pooled Parcel, rewinds to position 0 so the read starts at the
        // first string, then builds the copy through CREATOR. Without setDataPosition(0) the read
        // would begin past the written data. The Parcel is recycled once the copy exists.
        Parcel parcel = Parcel.obtain();

        writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        TransferToContactParams clone = CREATOR.createFromParcel(parcel);
        parcel.recycle();

        return clone;
    }

    public static final Creator<TransferToContactParams> CREATOR =
            new Creator<TransferToContactParams>() {
                @Override
                public TransferToContactParams createFromParcel(Parcel in) {
                    return new TransferToContactParams(in);
                }

                @Override
                public TransferToContactParams[] newArray(int size) {
                    return new TransferToContactParams[size];
                }
            };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAmount() {
        return amount;
    }

    /**
     * Keeps the caller's instance rather than a copy, and a null argument is not replaced, unlike
     * in the string setters.
     */
    public void setPhoneComponents(PhoneComponents phone) {
        this.phone = phone;
    }

    public void setAmount(String amount) {
        this.amount = amount != null ? amount : "";
    }

    public void setMtvName(String mvtName) {
        this.mtvName = mvtName != null ? mvtName : "";
    }

    public void setReasonCode(String reasonCode) {
        this.reasonCode = reasonCode != null ? reasonCode : "";
    }

    public void setReasonText(String reasonText) {
        this.reasonText = reasonText != null ? reasonText : "";
    }

    /**
     * The reference number is stored in shlvibud, which is the field getSmsContent returns and the
     * first one parcelled.
     */
    public void setRefNumber(String refNumber) {
        this.shlvibud = refNumber != null ? refNumber : "";
    }

    /**
     * What the SMS to the contact carries. No link field is named anywhere; the plainest reading
     * is the transfer's reference (shlvibud), which the server returns and step 3 stores here.
     */
    public String getSmsContent() {
        return shlvibud;
    }

    public void setTimestamp(String authTimestamp) {
        this.timestamp = authTimestamp != null ? authTimestamp : "";
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(shlvibud);
        dest.writeString(timestamp);
        dest.writeString(phone.prefix);
        dest.writeString(phone.number);
        dest.writeString(mtvName);
        dest.writeString(mtvEngName);
        dest.writeString(amount);
        dest.writeString(reasonCode);
        dest.writeString(reasonText);
    }

}
