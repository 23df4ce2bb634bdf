/*
 * Wraps a server response whose Message payload describes extend-validity work: a status string, a
 * list of ExtendValidityItem rows, signatory data, several string lists and flags, plus sugbaka
 * and trTokef strings. The outer getters each pass this.message to a static accessor on Message
 * that reads one field. Parceling nests three levels: the outer object writes message with
 * writeParcelable, Message writes its inherited messages list and then its own fields, and each
 * ExtendValidityItem and SignatoryData goes inside a typed list. Each reader must consume values
 * in exactly the order its writer produced them.
 */
package com.evnenix.data.signatures;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.BaseResponseData;

import java.util.ArrayList;
import java.util.List;

public class SignaturesExtendValidityResponseData extends BaseResponseData<SignaturesExtendValidityResponseData.Message> implements Parcelable {

    public SignaturesExtendValidityResponseData() {
    }

    /**
     * readParcelable resolves Message through the class name that writeParcelable stored, loading
     * it with Message's class loader; a null message written on the other side comes back null.
     */
    public SignaturesExtendValidityResponseData(Parcel in) {
        message = in.readParcelable(Message.class.getClassLoader());
    }

    public static final Creator<SignaturesExtendValidityResponseData> CREATOR = new Creator<SignaturesExtendValidityResponseData>() {
        @Override
        public SignaturesExtendValidityResponseData createFromParcel(Parcel in) {
            return new SignaturesExtendValidityResponseData(in);
        }

        @Override
        public SignaturesExtendValidityResponseData[] newArray(int size) {
            return new SignaturesExtendValidityResponseData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Passes this.message straight through, so with no message set the static accessor
     * dereferences null and throws NullPointerException; the same holds for the four getters
     * below.
     */
    public List<ExtendValidityItem> getExtendValidityList() {
        return Message.getExtendValidityList(this.message);
    }

    public ArrayList<SignatoryData> getSignatories() {
        return Message.getSignatories(this.message);
    }

    public String getStatusChotem() {
        return Message.getStatusChotem(this.message);
    }

    public String getSugbaka() {
        return Message.getSugbaka(this.message);
    }

    public String getTrTokef() {
        return Message.getTrTokef(this.message);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(message, flags);
    }

    /**
     * Payload of the response; its booleans travel as one byte each, 1 for true and 0 for false,
     * and any non-zero byte reads back as true.
     */
    public static class Message extends BaseMessageEntity {

        public String statusChotem;
        public List<ExtendValidityItem> extendValidityList;
        public List<String> shuratAmla;
        public List<String> correspondedTax;
        public List<String> hribank;

        public boolean isRTGS;

        public List<String> paymentDetails;
        public String timestamp;
        public String shlvibud;
        public boolean isFuturedDeal;
        public ArrayList<SignatoryData> signatories;
        public boolean isSalaries;
        public boolean isLastSignatory;

        public String sugbaka;

        public String trTokef;

        public Message() {
        }

        /**
         * writeToParcel starts with the inherited messages list, so super(in) must read exactly
         * that value for hribank and every later field to line up.
         */
        public Message(Parcel in) {
            super(in);
            hribank = in.createStringArrayList();
            statusChotem = in.readString();
            // createTypedArrayList rebuilds each item through ExtendValidityItem.CREATOR and
            // returns null when a null list was written.
            extendValidityList = in.createTypedArrayList(ExtendValidityItem.CREATOR);
            shuratAmla = in.createStringArrayList();
            correspondedTax = in.createStringArrayList();

            // Reads the byte that writeToParcel writes for isRTGS; it sits between the string
            // lists and paymentDetails in both methods.
            isRTGS = in.readByte() != 0;

            paymentDetails = in.createStringArrayList();
            timestamp = in.readString();
            shlvibud = in.readString();
            isFuturedDeal = in.readByte() != 0;
            signatories = in.createTypedArrayList(SignatoryData.CREATOR);
            isSalaries = in.readByte() != 0;
            isLastSignatory = in.readByte() != 0;
            sugbaka = in.readString();
            trTokef = in.readString();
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

        /**
         * Static accessors take the Message as an argument and do no null check; the outer getters
         * rely on them.
         */
        public static String getStatusChotem(Message message) {
            return message.statusChotem;
        }

        public static String getSugbaka(Message message) {
            return message.sugbaka;
        }

        public static String getTrTokef(Message message) {
            return message.trTokef;
        }

        public static List<ExtendValidityItem> getExtendValidityList(Message message) {
            return message.extendValidityList;
        }

        public static ArrayList<SignatoryData> getSignatories(Message message) {
            return message.signatories;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Written first because the Parcel constructor calls super(in) before reading hribank.
            dest.writeTypedList(this.messages);
            dest.writeStringList(this.hribank);
            dest.writeString(this.statusChotem);
            dest.writeTypedList(this.extendValidityList);
            dest.writeStringList(this.shuratAmla);
            dest.writeStringList(this.correspondedTax);

            dest.writeByte(this.isRTGS ? (byte) 1 : (byte) 0);

            dest.writeStringList(this.paymentDetails);
            dest.writeString(this.timestamp);
            dest.writeString(this.shlvibud);
            dest.writeByte(this.isFuturedDeal ? (byte) 1 : (byte) 0);
            dest.writeTypedList(this.signatories);
            dest.writeByte(this.isSalaries ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isLastSignatory ? (byte) 1 : (byte) 0);
            dest.writeString(this.sugbaka);
            dest.writeString(this.trTokef);
        }
    }

    /**
     * A flat, parcelable row of thirteen strings and one boolean for a single extend-validity
     * entry.
     */
    public static class ExtendValidityItem implements Parcelable {

        public String nickName;
        public String name;
        public String trTokefNew;
        public String dealNum;
        public String state;
        public String currency;
        public String maxAmount;
        public String branch;
        public String bank;
        public String trTokefCurrent;
        public boolean isTokefNewUnLimited;
        public String sch;
        public String mch;
        public String serviceType;

        public ExtendValidityItem() {
        }

        /**
         * Parcel order differs from declaration order: isTokefNewUnLimited is declared before sch
         * but read last, matching writeToParcel, which is the order that must be kept.
         */
        public ExtendValidityItem(Parcel in) {
            nickName = in.readString();
            name = in.readString();
            trTokefNew = in.readString();
            dealNum = in.readString();
            state = in.readString();
            currency = in.readString();
            maxAmount = in.readString();
            branch = in.readString();
            bank = in.readString();
            trTokefCurrent = in.readString();
            sch = in.readString();
            mch = in.readString();
            serviceType = in.readString();
            isTokefNewUnLimited = in.readByte() != 0;
        }

        public static final Creator<ExtendValidityItem> CREATOR = new Creator<ExtendValidityItem>() {
            @Override
            public ExtendValidityItem createFromParcel(Parcel in) {
                return new ExtendValidityItem(in);
            }

            @Override
            public ExtendValidityItem[] newArray(int size) {
                return new ExtendValidityItem[size];
            }
        };

        public String getBank() {
            return bank;
        }

        public String getBranch() {
            return branch;
        }

        public String getCurrency() {
            return currency;
        }

        public String getDealNum() {
            return dealNum;
        }

        public String getMaxAmount() {
            return maxAmount;
        }

        public String getMch() {
            return mch;
        }

        public String getName() {
            return name;
        }

        public String getNickName() {
            return nickName;
        }

        public String getServiceType() {
            return serviceType;
        }

        public String getState() {
            return state;
        }

        public String getTrTokefCurrent() {
            return trTokefCurrent;
        }

        public String getTrTokefNew() {
            return trTokefNew;
        }

        public boolean isTokefNewUnLimited() {
            return isTokefNewUnLimited;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.nickName);
            dest.writeString(this.name);
            dest.writeString(this.trTokefNew);
            dest.writeString(this.dealNum);
            dest.writeString(this.state);
            dest.writeString(this.currency);
            dest.writeString(this.maxAmount);
            dest.writeString(this.branch);
            dest.writeString(this.bank);
            dest.writeString(this.trTokefCurrent);
            dest.writeString(this.sch);
            dest.writeString(this.mch);
            dest.writeString(this.serviceType);
            // The boolean goes last as a single byte, 1 or 0, mirroring the final read in the
            // Parcel constructor.
            dest.writeByte(this.isTokefNewUnLimited ? (byte) 1 : (byte) 0);
        }
    }
}
