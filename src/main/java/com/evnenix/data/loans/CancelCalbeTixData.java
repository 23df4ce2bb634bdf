/*
 * Carries a server response about a loan request as an Android Parcelable, so it can be passed
 * between components. Only the nested Message goes into the parcel: the outer object writes it as
 * one nested parcelable and rebuilds it through Message.CREATOR, which the parcel finds through
 * Message's class loader. The outer getters pass the inherited message field to static Message
 * helpers that each return one of its fields. Message(Parcel) must read its fields in exactly the
 * order Message.writeToParcel writes them.
 */
package com.evnenix.data.loans;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.BaseResponseData;

/**
 * The type parameter ties the inherited message field to Message, so the getters below can read
 * its fields without a cast.
 */
public class CancelCalbeTixData extends BaseResponseData<CancelCalbeTixData.Message> implements Parcelable{
    /**
     * These four fields are set through the setters below, but neither writeToParcel nor the
     * Parcel constructor touches them, so a copy rebuilt from a parcel holds their defaults (false
     * and null).
     */
    public boolean isCanProceed;
    public String payments;
    public String approvedAmount;
    public String loanStatus;

    public CancelCalbeTixData() {
    }

    public CancelCalbeTixData(Parcel in) {
        // Reads back the one parcelable that writeToParcel wrote; passing Message's class loader
        // lets the parcel find Message.CREATOR.
        message = in.readParcelable(Message.class.getClassLoader());
    }

    public static final Creator<CancelCalbeTixData> CREATOR = new Creator<CancelCalbeTixData>() {
        @Override
        public CancelCalbeTixData createFromParcel(Parcel in) {
            return new CancelCalbeTixData(in);
        }

        @Override
        public CancelCalbeTixData[] newArray(int size) {
            return new CancelCalbeTixData[size];
        }
    };

    public void setApprovedAmount(String approvedAmount) {
        this.approvedAmount = approvedAmount;
    }

    public void setIsCanProceed(boolean isCanProceed) {
        this.isCanProceed = isCanProceed;
    }

    public void setLoanStatus(String loanStatus) {
        this.loanStatus = loanStatus;
    }

    public void setPayments(String payments) {
        this.payments = payments;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getLoanGoal() {
        // Each of these getters hands the inherited message to a static helper that dereferences
        // it, so they throw NullPointerException while message is null.
        return Message.getLoanGoal(message);
    }

    public String getRequestType() {
        return Message.getRequestType(message);
    }

    public String getRequestedAmount() {
        return Message.getRequestedAmount(message);
    }

    public String getShlvibud() {
        return Message.getShlvibud(message);
    }

    public String getTimestamp() {
        return Message.getTimestamp(message);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole payload is the nested message, and the caller's flags are passed through
        // unchanged.
        dest.writeParcelable(message, flags);
    }

    public static class Message extends BaseMessageEntity {
        public String timestamp;
        public String opTime;
        public String shlvibud;
        public String opDate;
        public String requestNo;

        public String requestedAmount;
        public String requestType;
        public String loanGoal;

        public Message() {
        }

        /**
         * These static accessors take the message as an argument instead of reading an instance; a
         * null argument throws NullPointerException.
         */
        public static String getTimestamp(Message message) {
            return message.timestamp;
        }

        public static String getShlvibud(Message message) {
            return message.shlvibud;
        }

        public static String getRequestedAmount(Message message) {
            return message.requestedAmount;
        }

        public static String getRequestType(Message message) {
            return message.requestType;
        }

        public static String getLoanGoal(Message message) {
            return message.loanGoal;
        }

        public Message(Parcel in) {
            // The superclass constructor runs first, then the eight strings are read in the same
            // order writeToParcel writes them after the messages list.
            super(in);
            timestamp = in.readString();
            opTime = in.readString();
            shlvibud = in.readString();
            opDate = in.readString();
            requestNo = in.readString();
            requestedAmount = in.readString();
            requestType = in.readString();
            loanGoal = in.readString();
        }

        public static final Creator<Message> CREATOR = new Creator<Message>() {
            @Override
            public Message createFromParcel(Parcel in) {
                return new Message(in);
            }

            @Override
            public Message[] newArray(int size) {
                return new Message[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The inherited messages list goes first and the eight strings follow in the order the
            // Parcel constructor reads them. Moving one write without moving its read shifts every
            // later field by one slot.
            dest.writeTypedList(messages);
            dest.writeString(timestamp);
            dest.writeString(opTime);
            dest.writeString(shlvibud);
            dest.writeString(opDate);
            dest.writeString(requestNo);
            dest.writeString(requestedAmount);
            dest.writeString(requestType);
            dest.writeString(loanGoal);
        }
    }
}
