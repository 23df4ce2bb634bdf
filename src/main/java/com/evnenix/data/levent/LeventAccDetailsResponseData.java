/*
 * Carries the account-details response and moves it between Android components as a Parcelable.
 * The outer object parcels only its Message. Each outer getter forwards to a static Message getter
 * that reads one field, so every getter needs a non-null message. Message writes the base entity's
 * messages list and then its own fields, and its parcel constructor reads them back in that same
 * order after the superclass constructor runs.
 */
package com.evnenix.data.levent;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.BaseResponseData;

public class LeventAccDetailsResponseData extends BaseResponseData<LeventAccDetailsResponseData.Message> implements Parcelable{
    public static final String
            FLAG_TNAY_SAF_CAN_NOT_REGISTER_VALUE = "0",
            FLAG_TNAY_SAF_CAN_REGISTER_VALUE = "1",
            FLAG_TNAY_SAF_NEED_HIGHER_SERVICE_LEVEL_VALUE = "2";

    //Values of the bank's registration flag
    public static final String
            FLAG_RISHUM_GUEST_WITH_PUSH = "0",
            FLAG_RISHUM_REGISTERED_WITH_PUSH = "1",
            FLAG_RISHUM_REGISTERED_WITHOUT_PUSH = "2",
            FLAG_RISHUM_GUEST_WITHOUT_PUSH = "3";

    /**
     * Required by the Parcelable contract. createFromParcel hands the parcel to the constructor
     * below, which expects exactly what writeToParcel wrote.
     */
    public static final Creator<LeventAccDetailsResponseData> CREATOR = new Creator<LeventAccDetailsResponseData>() {
        @Override
        public LeventAccDetailsResponseData createFromParcel(Parcel source) {
            return new LeventAccDetailsResponseData(source);
        }

        @Override
        public LeventAccDetailsResponseData[] newArray(int size) {
            return new LeventAccDetailsResponseData[size];
        }
    };

    public LeventAccDetailsResponseData() {
    }

    public LeventAccDetailsResponseData(Parcel in) {
        // Message's class loader lets the nested type be resolved. A null message written by
        // writeToParcel reads back as null.
        message = in.readParcelable(Message.class.getClassLoader());
    }

    public String getTelNumber() {
        // Like every delegating getter here, this throws NullPointerException when message is
        // null, because the static Message getter reads the field directly.
        return LeventAccDetailsResponseData.Message.getTelNumber(message);
    }

    public String getTimestamp() {
        return LeventAccDetailsResponseData.Message.getTimestamp(message);
    }

    public boolean isNeedAuth() {
        return LeventAccDetailsResponseData.Message.isNeedAuth(message);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAutTimestamp() {
        return LeventAccDetailsResponseData.Message.getAutTimestamp(message);
    }

    public String getFlagRishum() {
        return LeventAccDetailsResponseData.Message.getFlagRishum(message);
    }

    public String getFlagTnaySaf() {
        return LeventAccDetailsResponseData.Message.getFlagTnaySaf(message);
    }

    public String getKodUS() {
        return LeventAccDetailsResponseData.Message.getKodUS(message);
    }

    public String getOvedBank() {
        return LeventAccDetailsResponseData.Message.getOvedBank(message);
    }

    public String getRamatSherut() {
        return LeventAccDetailsResponseData.Message.getRamatSherut(message);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The message is the whole outer state, so it is the only thing parceled, and the flags
        // are passed on to Message.writeToParcel.
        dest.writeParcelable(message, flags);
    }

    public String getSivug20592() {
        return LeventAccDetailsResponseData.Message.getSivug20592(message);
    }

    public String getSivug20673() {
        return LeventAccDetailsResponseData.Message.getSivug20673(message);
    }

    public String getSivug20675() {
        return LeventAccDetailsResponseData.Message.getSivug20675(message);
    }



    /**
     * Field holder filled from the response. Its parcel form starts with the base entity's
     * messages list and continues with the fields in declaration order.
     */
    public static class Message extends BaseMessageEntity {
        public static final Creator<Message> CREATOR = new Creator<Message>() {
            @Override
            public Message createFromParcel(Parcel source) {
                return new Message(source);
            }

            @Override
            public Message[] newArray(int size) {
                return new Message[size];
            }
        };
        public String kodUS;
        public String ovedBank;
        public String sivug20592;
        public String sivug20050;
        public String autTimestamp;
        public String timestamp;
        public boolean needAuth;
        public String shlvibud;
        public String ramatSherut;
        public String flagTnaySaf;
        public String sivug20673;
        public String sivug20675;
        public String flagRishum;
        public String pushStatus;
        public String telNumber;

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order is the parcel format. Message(Parcel) reads the same fields in the
            // same sequence, so adding or moving a field means changing both methods together.
            dest.writeTypedList(messages);
            dest.writeString(kodUS);
            dest.writeString(ovedBank);
            dest.writeString(sivug20592);
            dest.writeString(sivug20050);
            dest.writeString(autTimestamp);
            dest.writeString(timestamp);
            // needAuth travels as one byte: 1 for true and 0 for false.
            dest.writeByte(this.needAuth ? (byte) 1 : (byte) 0);
            dest.writeString(shlvibud);
            dest.writeString(ramatSherut);
            dest.writeString(flagTnaySaf);
            dest.writeString(sivug20673);
            dest.writeString(sivug20675);
            dest.writeString(flagRishum);
            dest.writeString(pushStatus);
            dest.writeString(telNumber);
        }

        public Message() {
        }

        public Message(Parcel source) {
            // The superclass constructor runs first, and then the fields are read in the order
            // writeToParcel writes them.
            super(source);
            kodUS = source.readString();
            ovedBank = source.readString();
            sivug20592 = source.readString();
            sivug20050 = source.readString();
            autTimestamp = source.readString();
            timestamp = source.readString();
            // Any non-zero byte reads back as true, so the 1 written for true round-trips.
            needAuth = source.readByte() != 0;
            shlvibud = source.readString();
            ramatSherut = source.readString();
            flagTnaySaf = source.readString();
            sivug20673 = source.readString();
            sivug20675 = source.readString();
            flagRishum = source.readString();
            pushStatus = source.readString();
            telNumber = source.readString();
        }

        /**
         * These static accessors take the Message explicitly. Each one dereferences its argument,
         * so a null message throws NullPointerException.
         */
        public static String getKodUS(Message message) {
            return message.kodUS;
        }

        public static String getOvedBank(Message message) {
            return message.ovedBank;
        }

        public static String getSivug20673(Message message) {
            return message.sivug20673;
        }

        public static String getSivug20675(Message message) {
            return message.sivug20675;
        }

        public static String getFlagRishum(Message message) {
            return message.flagRishum;
        }

        public static String getTelNumber(Message message) {
            return message.telNumber;
        }

        public static String getSivug20592(Message message) {
            return message.sivug20592;
        }

        public static String getAutTimestamp(Message message) {
            return message.autTimestamp;
        }

        public static String getTimestamp(Message message) {
            return message.timestamp;
        }

        public static boolean isNeedAuth(Message message) {
            return message.needAuth;
        }

        public static String getRamatSherut(Message message) {
            return message.ramatSherut;
        }

        public static String getFlagTnaySaf(Message message) {
            return message.flagTnaySaf;
        }

        @Override
        public int describeContents() {
            return 0;
        }

    }
}
