/*
 * Parcelable response holding a list of loan request status items. The outer object parcels only
 * its Message. Message writes the base messages list and then creditLoans, and reads them back in
 * that order through CalbeTixStatusesItemData.CREATOR.
 */
package com.evnenix.data.loans;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.BaseResponseData;

import java.util.ArrayList;

public class BranchLoansStatusesData extends BaseResponseData<BranchLoansStatusesData.Message> implements Parcelable {

    public static final Parcelable.Creator<BranchLoansStatusesData> CREATOR = new Parcelable.Creator<BranchLoansStatusesData>() {
        @Override
        public BranchLoansStatusesData createFromParcel(Parcel source) {
            return new BranchLoansStatusesData(source);
        }

        @Override
        public BranchLoansStatusesData[] newArray(int size) {
            return new BranchLoansStatusesData[size];
        }
    };

    public BranchLoansStatusesData() {
    }

    public BranchLoansStatusesData(Parcel in) {
        // A null message written by writeToParcel reads back as null. Message's class loader lets
        // the nested type be found.
        this.message = in.readParcelable(Message.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ArrayList<CalbeTixStatusesItemData> getCreditLoans() {
        // Throws NullPointerException when message is null, because the static accessor reads the
        // field directly.
        return Message.getCreditLoans(message);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(message, flags);
    }

    public static class Message extends BaseMessageEntity {

        public static final Parcelable.Creator<Message> CREATOR = new Parcelable.Creator<Message>() {
            @Override
            public Message createFromParcel(Parcel source) {
                return new Message(source);
            }

            @Override
            public Message[] newArray(int size) {
                return new Message[size];
            }
        };
        public ArrayList<CalbeTixStatusesItemData> creditLoans;

        public Message() {
        }

        public Message(Parcel in) {
            super(in);
            // createTypedArrayList turns the length marker written for a null list back into null,
            // so creditLoans may be null after unparceling.
            this.creditLoans = in.createTypedArrayList(CalbeTixStatusesItemData.CREATOR);
        }

        /**
         * This returns a raw ArrayList. getCreditLoans in the outer class relies on the list
         * holding only CalbeTixStatusesItemData items.
         */
        public static ArrayList getCreditLoans(Message message){
            return  message.creditLoans;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The messages list goes first to line up with the superclass part read in
            // Message(Parcel), and creditLoans follows it.
            dest.writeTypedList(messages);
            dest.writeTypedList(this.creditLoans);
        }
    }

}
