/*
 * Parcelable wrapper for the reply to a transfer-to-contact request, whose payload lives in the
 * nested Message. The outer getters delegate to static Message accessors. The outer Parcel form is
 * just the Message, nested through writeParcelable and readParcelable. Message writes its
 * inherited messages list first and then its own fields in the order its Parcel constructor reads
 * them. ResponseDataCodes names string status codes.
 */
package com.evnenix.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class TransferToContactResponseData extends BaseResponseData<TransferToContactResponseData.Message> implements Parcelable {

    public static class Message extends BaseMessageEntity implements Parcelable {
        public String timestamp;

        public ArrayList<String> commisionLines;

        public String shlvibud;
        public String mtvName;
        public String mtvEngName;

        public ArrayList<GeneralItemEntity> reasons;
        public String actionMaxAmount;
        public String mtvPrefix;

        public String monthMaxAmount;
        public String mtvTel;
        public String amount;

        public boolean needAuth;
        public String authTimestamp;

        public Message() {super();}

        /**
         * After super(from), reads in the same order that writeToParcel writes after the messages
         * list. needAuth comes from a single byte, where any nonzero value means true.
         */
        public Message(Parcel from) {
            super(from);

            timestamp =  from.readString();
            commisionLines = from.createStringArrayList();

            shlvibud =  from.readString();
            mtvName = from.readString();
            mtvEngName = from.readString();
            reasons = from.createTypedArrayList(GeneralItemEntity.CREATOR);
            actionMaxAmount = from.readString();
            mtvPrefix = from.readString();

            monthMaxAmount = from.readString();
            mtvTel = from.readString();
            amount = from.readString();

            needAuth = from.readByte() != 0;
            authTimestamp = from.readString();
        }

        @Override
        public void writeToParcel(final Parcel dest, final int flags) {
            // The inherited messages list is written first, and the constructor calls super(from)
            // before its first own read, so the two must line up.
            dest.writeTypedList(messages);
            dest.writeString(timestamp);
            dest.writeStringList(commisionLines);

            dest.writeString(shlvibud);
            dest.writeString(mtvName);
            dest.writeString(mtvEngName);
            dest.writeTypedList(reasons);

            dest.writeString(actionMaxAmount);
            dest.writeString(mtvPrefix);

            dest.writeString(monthMaxAmount);
            dest.writeString(mtvTel);
            dest.writeString(amount);

            // Booleans travel as one byte, 1 for true and 0 for false.
            dest.writeByte((byte)(needAuth ? 1 : 0));
            dest.writeString(authTimestamp);
        }

        public static String getTimestamp(Message message) { return message.timestamp; }
        /**
         * Returns a raw ArrayList, which the outer getCommisionLines and getReasons assign to
         * typed lists through an unchecked conversion.
         */
        public static ArrayList getCommisionLines(Message message) { return  message.commisionLines; }

        public static boolean isNeedAuth(Message message) { return message.needAuth; }
        public static String getAuthTimestamp(Message message) { return message.authTimestamp; }

        public static String getRefNumber(Message message) { return message.shlvibud; }
        public static ArrayList getReasons(Message message) { return message.reasons; }

        public static String getActionMaxAmount(Message message) { return message.actionMaxAmount; }

        public static String getAmount(Message message) { return message.amount; }

        public static final Creator<Message> CREATOR =
                new Creator<Message>() {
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
    }

    public static final Creator<TransferToContactResponseData> CREATOR =
            new Creator<TransferToContactResponseData>() {
                @Override
                public TransferToContactResponseData createFromParcel(Parcel in) {
                    return new TransferToContactResponseData(in);
                }

                @Override
                public TransferToContactResponseData[] newArray(int size) {
                    return new TransferToContactResponseData[size];
                }
            };

    public String getTimestamp() { return Message.getTimestamp(message); }
    public ArrayList<String> getCommisionLines() { return Message.getCommisionLines(message); }

    public boolean isNeedAuth() { return  Message.isNeedAuth(message); }

    public String getAuthTimestamp() { return Message.getAuthTimestamp(message); }

    public String getRefNumber() { return Message.getRefNumber(message); }

    public ArrayList<GeneralItemEntity> getReasons() { return Message.getReasons(message); }

    public String getActionMaxAmount() { return Message.getActionMaxAmount(message); }

    public String getAmount() { return Message.getAmount(message); }

    public TransferToContactResponseData(Parcel from) {
        // The whole payload is one nested Parcelable. Message's class loader lets readParcelable
        // find Message.CREATOR.
        this.message = from.readParcelable(Message.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeParcelable(message, flags);
    }

    /**
     * Status codes are compared as strings. equals(String) checks the code against a raw value,
     * for example DONE.equals("1") is true. It is an overload, not an override of Object.equals.
     */
    public enum ResponseDataCodes {
        PENDING("0"),
        DONE("1"),
        EXPIRED("3"),
        CANCELED("9");

        ResponseDataCodes(String code) { this.code = code; }

        public boolean equals(String other) { return code.equals(other); }
        public String getValue() { return code; }

        public String code;
    }

}
