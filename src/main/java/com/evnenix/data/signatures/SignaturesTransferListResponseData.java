/*
 * Carries a signatures transfer-list response and moves it across Android Parcels. The outer
 * object holds one Message from its base class, writes it with writeParcelable and restores it
 * with readParcelable using Message's class loader. Message adds list-level data such as names,
 * amounts, statuses and flags, plus two nested lists: TransferListItem rows and SignatoryData
 * entries. It writes all of these after its inherited messages list. Every getter on the outer
 * class dereferences the stored message, so message must be non-null before any getter runs. In
 * each class the read order and the write order must stay in lockstep.
 */
package com.evnenix.data.signatures;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.BaseResponseData;

import java.util.ArrayList;

/**
 * An instance made with the no-argument constructor has no message until the inherited field is
 * set, and each getter below would then throw NullPointerException.
 */
public class SignaturesTransferListResponseData extends BaseResponseData<SignaturesTransferListResponseData.Message> implements Parcelable {

    /**
     * Android's Parcel machinery looks up this static field by name to rebuild the outer object,
     * and it delegates to the Parcel constructor.
     */
    public static final Creator<SignaturesTransferListResponseData> CREATOR = new Creator<SignaturesTransferListResponseData>() {
        @Override
        public SignaturesTransferListResponseData createFromParcel(Parcel in) {
            return new SignaturesTransferListResponseData(in);
        }

        @Override
        public SignaturesTransferListResponseData[] newArray(int size) {
            return new SignaturesTransferListResponseData[size];
        }
    };

    public SignaturesTransferListResponseData() {
    }

    /**
     * Reads back the single nested message written by writeToParcel. Passing Message's class
     * loader lets the Parcel resolve the Message type and its CREATOR, and a message written as
     * null comes back as null.
     */
    public SignaturesTransferListResponseData(Parcel in) {
        message = in.readParcelable(Message.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Zero, because no file descriptors are placed in the parcel.
        return 0;
    }

    /**
     * Holds the list payload. Its Parcel layout is the inherited part first, then 27 fields in one
     * fixed sequence shared by the Parcel constructor and writeToParcel.
     */
    public static class Message extends BaseMessageEntity {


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
        public ArrayList<String> hribank;
        public String listName;
        public String trTyota;
        public ArrayList<TransferListItem> transfersList;
        public ArrayList<String> correspondedTax;
        public String transferDate;
        public String listDes;
        public String statusChotem;
        public String shlvibud;
        public String yitra;
        public String numberOfTransfers;
        public String listImproveMsg;
        public String sugbaka;
        public String totalAmount;
        public ArrayList<String> shuratAmla;
        public boolean isSalaries;
        public boolean isLastSignatory;
        public ArrayList<String> paymentDetails;
        public ArrayList<SignatoryData> signatories;
        public boolean isStopSnif;
        public boolean isFuturedDeal;
        public boolean isRTGS;
        public String timestamp;
        public String stopSnifText;
        public String needAuth;
        public String authTimestamp;
        public String trTokef;

        public Message() {
        }

        /**
         * super(in) runs first so the inherited part is consumed before listName. Each read after
         * it must match the type and position of the corresponding write: moving isRTGS ahead of
         * listDes here alone would misread that value and every later one.
         */
        public Message(Parcel in) {
            super(in);
            listName = in.readString();
            hribank = in.createStringArrayList();
            statusChotem = in.readString();
            // createTypedArrayList builds elements through the nested type's CREATOR, and a list
            // written as null comes back as null, not empty.
            transfersList = in.createTypedArrayList(TransferListItem.CREATOR);
            shuratAmla = in.createStringArrayList();
            correspondedTax = in.createStringArrayList();
            listDes = in.readString();
            // Booleans travel as one byte, 1 for true and 0 for false, and any non-zero byte reads
            // back as true.
            isRTGS = in.readByte() != 0;
            yitra = in.readString();
            listImproveMsg = in.readString();
            isStopSnif = in.readByte() != 0;
            paymentDetails = in.createStringArrayList();
            timestamp = in.readString();
            numberOfTransfers = in.readString();
            trTyota = in.readString();
            shlvibud = in.readString();
            transferDate = in.readString();
            isFuturedDeal = in.readByte() != 0;
            signatories = in.createTypedArrayList(SignatoryData.CREATOR);
            isSalaries = in.readByte() != 0;
            totalAmount = in.readString();
            isLastSignatory = in.readByte() != 0;
            sugbaka = in.readString();
            trTokef = in.readString();
            stopSnifText = in.readString();
            needAuth = in.readString();
            authTimestamp = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Written before any field of this class because the Parcel constructor hands the
            // parcel to super(in) before reading listName. The writes after it follow the
            // constructor's read order exactly.
            dest.writeTypedList(messages);
            dest.writeString(listName);
            dest.writeStringList(hribank);
            dest.writeString(statusChotem);
            dest.writeTypedList(transfersList);
            dest.writeStringList(shuratAmla);
            dest.writeStringList(correspondedTax);
            dest.writeString(listDes);
            dest.writeByte((byte) (isRTGS ? 1 : 0));
            dest.writeString(yitra);
            dest.writeString(listImproveMsg);
            dest.writeByte((byte) (isStopSnif ? 1 : 0));
            dest.writeStringList(paymentDetails);
            dest.writeString(timestamp);
            dest.writeString(numberOfTransfers);
            dest.writeString(trTyota);
            dest.writeString(shlvibud);
            dest.writeString(transferDate);
            dest.writeByte((byte) (isFuturedDeal ? 1 : 0));
            dest.writeTypedList(signatories);
            dest.writeByte((byte) (isSalaries ? 1 : 0));
            dest.writeString(totalAmount);
            dest.writeByte((byte) (isLastSignatory ? 1 : 0));
            dest.writeString(sugbaka);
            dest.writeString(trTokef);
            dest.writeString(stopSnifText);
            dest.writeString(needAuth);
            dest.writeString(authTimestamp);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * These static accessors take the message explicitly and return fields as stored, nulls
         * included. A null message throws NullPointerException.
         */
        public static String getStatusChotem(Message message) {
            return message.statusChotem;
        }

        /**
         * Returns the raw ArrayList type. The outer getSignatories narrows it to
         * ArrayList<SignatoryData> by unchecked conversion.
         */
        public static ArrayList getSignatories(Message message) {
            return message.signatories;
        }

        public static boolean isSalaries(Message message) {
            return message.isSalaries;
        }
        public static String getSugbaka(Message message) {
            return message.sugbaka;
        }
        public static String getTrTokef(Message message) {
            return message.trTokef;
        }

          public static String getListName( Message message ) {
            return message.listName;
        }

          public static ArrayList getTransfersList( Message message ) {
            return message.transfersList;
        }

          public static String getListDes( Message message ) {
            return message.listDes;
        }

          public static String getYitra( Message message ) {
            return message.yitra;
        }

          public static String getListImproveMsg( Message message ) {
            return message.listImproveMsg;
        }

          public static String getTrTyota( Message message ) {
            return message.trTyota;
        }

          public static ArrayList getShuratAmla( Message message ) {
            return message.shuratAmla;
        }

          public static String getTransferDate( Message message ) {
            return message.transferDate;
        }

          public static String getTotalAmount( Message message ) {
            return message.totalAmount;
        }

          public static String getNeedAuth( Message message ) {
            return message.needAuth;
        }

          public static String getNumberOfTransfers( Message message ) {
            return message.numberOfTransfers;
        }

          public static String getAuthTimestamp( Message message ) {
            return message.authTimestamp;
        }

          public static boolean isStopSnif( Message message ) {
            return message.isStopSnif;
        }
    }

    /**
     * One row of the transfer list, parcelled through its own CREATOR when Message writes
     * transfersList as a typed list. Its parcel order starts with crossMtvName and differs from
     * the field declaration order. The constructor and writeToParcel must keep the same sequence
     * of 13 values.
     */
    public static class TransferListItem implements Parcelable {

        public static final Creator<TransferListItem> CREATOR = new Creator<TransferListItem>() {
            @Override
            public TransferListItem createFromParcel(Parcel in) {
                return new TransferListItem(in);
            }

            @Override
            public TransferListItem[] newArray(int size) {
                return new TransferListItem[size];
            }
        };
        public String bank;
        public String branch;
        public String sch;
        public String mch;
        public String transferReason;
        public String index;
        public String bankNum;
        public String mtvName;
        public String mtvType;
        public String status;
        public boolean isActive;
        public String amount;
        public String crossMtvName;

        /**
         * Reads in exactly the order writeToParcel writes. isActive is the only byte-encoded
         * boolean and sits between status and amount.
         */
        public TransferListItem(Parcel in) {
            crossMtvName = in.readString();
            bankNum = in.readString();
            index = in.readString();
            mtvType = in.readString();
            status = in.readString();
            isActive = in.readByte() != 0;
            amount = in.readString();
            transferReason = in.readString();
            mtvName = in.readString();
            branch = in.readString();
            bank = in.readString();
            mch = in.readString();
            sch = in.readString();
        }

        public TransferListItem() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(crossMtvName);
            dest.writeString(bankNum);
            dest.writeString(index);
            dest.writeString(mtvType);
            dest.writeString(status);
            dest.writeByte((byte) (isActive ? 1 : 0));
            dest.writeString(amount);
            dest.writeString(transferReason);
            dest.writeString(mtvName);
            dest.writeString(branch);
            dest.writeString(bank);
            dest.writeString(mch);
            dest.writeString(sch);
        }

        /**
         * Row getters return stored values, which may be null. Only getMtvName substitutes a
         * default, and index has no getter.
         */
        public String getAmount() {
            return amount;
        }

        public String getBank() {
            return bank;
        }

        public String getBankNum() {
            return bankNum;
        }

        public String getBranch() {
            return branch;
        }

        public String getCrossMtvName() {
            return crossMtvName;
        }

        public String getMch() {
            return mch;
        }

        public String getMtvName() {
            // A null name maps to the empty string, so callers can use the result without a null
            // check.
            if (mtvName == null) {
                return "";
            }
            return mtvName;
        }

        public String getMtvType() {
            return mtvType;
        }

        public String getStatus() {
            return status;
        }

        public String getTransferReason() {
            return transferReason;
        }

        public boolean isActive() {
            return isActive;
        }
    }

    /**
     * The getters from here down forward the inherited message to the matching static helper on
     * Message, so they share its non-null requirement.
     */
    public String getAuthTimestamp() {
        return Message.getAuthTimestamp( message );
    }

    // needAuth arrives as a string; only the exact value "true" counts
    public boolean isNeedAuth() {
        // contentEquals compares exactly, so "True" or "true " give false. The null check keeps
        // contentEquals from being called on a missing value.
        return Message.getNeedAuth( message ) == null ? false : Message.getNeedAuth( message ).contentEquals( "true" );
    }

    public String getNumberOfTransfers() {
        return Message.getNumberOfTransfers( message );
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the nested message. writeParcelable also records its class name, which
        // readParcelable in the Parcel constructor uses to find the CREATOR.
        dest.writeParcelable(message, flags);
    }

    public String getListDes() {
        return Message.getListDes( message );
    }

    public String getListImproveMsg() {
        return Message.getListImproveMsg( message );
    }

    public String getListName() {
        return Message.getListName( message );
    }

    public String getTotalAmount() {
        return Message.getTotalAmount( message );
    }

    public String getTransferDate() {
        return Message.getTransferDate( message );
    }

    /**
     * The helper returns a raw ArrayList, but the field behind it is declared
     * ArrayList<TransferListItem>, so the unchecked conversion holds.
     */
    public ArrayList<TransferListItem> getTransfersList() {
        return Message.getTransfersList( message );
    }

    public boolean isStopSnif() {
        return Message.isStopSnif( message );
    }

    public String getYitra() {
        return Message.getYitra( message );
    }

    public String getSugbaka() {
        return Message.getSugbaka( message );
    }

    public String getTrTokef() {
        return Message.getTrTokef( message );
    }

    public String getTrTyota() {
        return Message.getTrTyota( message );
    }

    public boolean isSalaries() {
        return Message.isSalaries( message );
    }

    public ArrayList<String> getShuratAmla() {
        return Message.getShuratAmla( message );
    }

    public String getStatusChotem() {
        return Message.getStatusChotem( message );
    }

    /**
     * Same unchecked narrowing as getTransfersList. The underlying field is declared
     * ArrayList<SignatoryData>.
     */
    public ArrayList<SignatoryData> getSignatories() {
        return Message.getSignatories( message );
    }
    public String getStopSnifText() {
    // Reads the field directly because Message has no static helper for stopSnifText. It still
    // throws NullPointerException when message is null.
    return message.stopSnifText;
}
}
