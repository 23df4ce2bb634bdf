/*
 * Holds a contact-details response whose payload is the nested Message, inherited as the message
 * field, and moves it across Android Parcels. The outer object parcels only that payload. It
 * writes it with writeParcelable and reads it back with Message's class loader so the nested
 * CREATOR can be found. Message stores tel, work and cell number fields, prefix lists, disclosure
 * lines and several flags. It writes them in a fixed order that its Parcel constructor reads back
 * in the same order. The outer getters and setters delegate to Message's static accessors, and
 * some turn raw values into booleans: the needAuth string is compared with "true", and two flags
 * are negated.
 */
package com.evnenix.data.update_contact_details;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.BaseResponseData;

import java.util.List;

public class UpdateContactDetailsData extends BaseResponseData<UpdateContactDetailsData.Message> implements Parcelable {

    /**
     * Compared against the needAuth string in isNeedAuth, and only this exact lowercase text
     * counts as true.
     */
    public static final String TRUE = "true";

    /**
     * Recreates the outer object through the Parcel constructor; Android looks up this static
     * field by name when unparcelling, so it must stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<UpdateContactDetailsData> CREATOR = new Parcelable.Creator<UpdateContactDetailsData>() {
        public UpdateContactDetailsData createFromParcel(Parcel source) {return new UpdateContactDetailsData(source);}

        public UpdateContactDetailsData[] newArray(int size) {return new UpdateContactDetailsData[size];}
    };

    /**
     * Sets nothing itself; every delegating getter below dereferences message, so it must be
     * non-null before any of them is called.
     */
    public UpdateContactDetailsData() {
    }

    /**
     * Reads exactly the one entry writeToParcel writes; Message's class loader is passed so the
     * nested class's CREATOR can be resolved.
     */
    public UpdateContactDetailsData(Parcel parcel) {
        message = parcel.readParcelable(Message.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(message, flags);
    }

    /**
     * Payload of the response; each field is parcelled as it is, with no checks, so any string or
     * list may be null.
     */
    public static class Message extends BaseMessageEntity {
        public static final Parcelable.Creator<Message> CREATOR = new Creator<Message>() {
            @Override
            public Message createFromParcel(Parcel source) {
                return new Message(source);
            }

            @Override
            public Message[] newArray(int size) {
                return new Message[size];
            }
        };
        public String cellNum;
        public String cellPref;
        public String cellIndRemark;
        public String telInd;
        public String workInd;
        public String telCountryPref;
        public String workNum;
        public String cellRemark;
        public String workCountryPref;
        public String workPref;
        public String cellInd;
        public String email;
        public String telNum;
        public String telPref;
        public String workHelp;
        public String telHelp;
        public String cellHelp;
        public String valid;
        public List<String> cityPrefs;
        public List<String> celularPrefs;
        public String timestamp;
        public String needAuth;
        public List<String> disclosure;
        public boolean isSmsIshi;
        public boolean isMailIshi;
        public boolean canRegisterSmsIshi;
        public boolean isAgreementSigned;
        public boolean isMultiSignatures;

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Entry order is the wire format: the inherited messages list first, then 18 strings,
            // the two prefix lists, timestamp, needAuth, the disclosure list, and five flag bytes.
            // Adding or moving a field means making the same change at the same spot in the Parcel
            // constructor, or every later read is shifted.
            dest.writeTypedList(messages);
            dest.writeString(this.cellNum);
            dest.writeString(this.cellPref);
            dest.writeString(this.cellIndRemark);
            dest.writeString(this.telInd);
            dest.writeString(this.workInd);
            dest.writeString(this.telCountryPref);
            dest.writeString(this.workNum);
            dest.writeString(this.cellRemark);
            dest.writeString(this.workCountryPref);
            dest.writeString(this.workPref);
            dest.writeString(this.cellInd);
            dest.writeString(this.email);
            dest.writeString(this.telNum);
            dest.writeString(this.telPref);
            dest.writeString(this.workHelp);
            dest.writeString(this.telHelp);
            dest.writeString(this.cellHelp);
            dest.writeString(this.valid);
            dest.writeStringList(cityPrefs);
            dest.writeStringList(celularPrefs);
            dest.writeString(this.timestamp);
            dest.writeString(needAuth);
            dest.writeStringList(disclosure);
            // Each boolean becomes one byte, 1 for true and 0 for false, and the constructor turns
            // any nonzero byte back into true.
            dest.writeByte(this.isSmsIshi ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isMailIshi ? (byte) 1 : (byte) 0);
            dest.writeByte(canRegisterSmsIshi ? (byte) 1 : (byte) 0);
            dest.writeByte(isAgreementSigned ? (byte) 1 : (byte) 0);
            dest.writeByte(isMultiSignatures ? (byte) 1 : (byte) 0);
        }

        /**
         * Reads in the same order writeToParcel writes; super(in) runs first, so whatever it
         * consumes must line up with the messages list written at the front.
         */
        public Message(Parcel in) {
            super(in);
            this.cellNum = in.readString();
            this.cellPref = in.readString();
            this.cellIndRemark = in.readString();
            this.telInd = in.readString();
            this.workInd = in.readString();
            this.telCountryPref = in.readString();
            this.workNum = in.readString();
            this.cellRemark = in.readString();
            this.workCountryPref = in.readString();
            this.workPref = in.readString();
            this.cellInd = in.readString();
            this.email = in.readString();
            this.telNum = in.readString();
            this.telPref = in.readString();
            this.workHelp = in.readString();
            this.telHelp = in.readString();
            this.cellHelp = in.readString();
            this.valid = in.readString();
            // createStringArrayList gives back an ArrayList, or null for a list that was written
            // as null.
            this.cityPrefs = in.createStringArrayList();
            this.celularPrefs = in.createStringArrayList();
            this.timestamp = in.readString();
            this.needAuth = in.readString();
            this.disclosure = in.createStringArrayList();
            this.isSmsIshi = in.readByte() != 0;
            this.isMailIshi = in.readByte() != 0;
            this.canRegisterSmsIshi = in.readByte() != 0;
            this.isAgreementSigned = in.readByte() != 0;
            this.isMultiSignatures = in.readByte() != 0;
        }

        /**
         * Static accessors take the Message explicitly and throw NullPointerException when it is
         * null; the outer class calls them with its inherited message.
         */
        public static boolean isAgreementSigned(Message message) {
            return message.isAgreementSigned;
        }

        /**
         * Returns the value just assigned, since a Java assignment is an expression, and the outer
         * setter ignores it.
         */
        public static boolean setAgreementSigned(Message message, boolean isSigned) {
            return message.isAgreementSigned = isSigned;
        }

        public static boolean setSmsIshi(Message message, boolean isSmsIshi) {
            return message.isSmsIshi = isSmsIshi;
        }

        public static boolean canRegisterSmsIshi(Message message) {
            return message.canRegisterSmsIshi;
        }

        public static String getWorkCountryPref(Message message) {
            return message.workCountryPref;
        }

        public static String getWorkPref(Message message) {
            return message.workPref;
        }

        public static String getEmail(Message message) {
            return message.email;
        }

        public static String getTelNum(Message message) {
            return message.telNum;
        }

        public static String getTelPref(Message message) {
            return message.telPref;
        }

        public static String getWorkHelp(Message message) {
            return message.workHelp;
        }

        public static String getTelHelp(Message message) {
            return message.telHelp;
        }

        public static String getCellHelp(Message message) {
            return message.cellHelp;
        }

        public static String getCellNum(Message message) {
            return message.cellNum;
        }

        /**
         * Returns a raw List, which the outer getters hand out as List<String> through an
         * unchecked conversion. It is the stored list itself, so changes made by callers show up
         * in the Message.
         */
        public static List getCityPrefs(Message message) {
            return message.cityPrefs;
        }

        public static List getCelularPrefs(Message message) {
            return message.celularPrefs;
        }

        public static String getTimestamp(Message message) {
            return message.timestamp;
        }

        /**
         * Returns the raw string; turning it into a boolean is left to the outer isNeedAuth.
         */
        public static String getNeedAuth(Message message) {
            return message.needAuth;
        }

        public static boolean isSmsIshi(Message message) {
            return message.isSmsIshi;
        }

        public static boolean isMailIshi(Message message) {
            return message.isMailIshi;
        }

        public static boolean isMultiSignatures(Message message) {
            return message.isMultiSignatures;
        }

        public static String getCellPref(Message message) {
            return message.cellPref;
        }

        public static String getCellIndRemark(Message message) {
            return message.cellIndRemark;
        }

        public static String getTelCountryPref(Message message) {
            return message.telCountryPref;
        }

        public static String getWorkNum(Message message) {
            return message.workNum;
        }

        public static String getCellRemark(Message message) {
            return message.cellRemark;
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    public String getTelCountryPref() {
        return Message.getTelCountryPref(message);
    }

    public String getWorkHelp() {
        return Message.getWorkHelp(message);
    }

    public String getCellNum() {
        return Message.getCellNum(message);
    }

    public String getCellHelp() {
        return Message.getCellHelp(message);
    }

    public List<String> getCityPrefs() {
        return Message.getCityPrefs(message);
    }

    public String getCellPref() {
        return Message.getCellPref(message);
    }

    public String getCellIndRemark() {
        return Message.getCellIndRemark(message);
    }

    /**
     * Reads the field directly because Message has no static accessor for disclosure; like the
     * others, it throws NullPointerException when message is null.
     */
    public List<String> getDisclosure() {
        return message.disclosure;
    }

    public String getTelHelp() {
        return Message.getTelHelp(message);
    }

    public String getWorkNum() {
        return Message.getWorkNum(message);
    }

    public String getCellRemark() {
        return Message.getCellRemark(message);
    }

    public List<String> getCelularPrefs() {
        return Message.getCelularPrefs(message);
    }

    public String getWorkCountryPref() {
        return Message.getWorkCountryPref(message);
    }

    public String getWorkPref() {
        return Message.getWorkPref(message);
    }

    public String getEmail() {
        return Message.getEmail(message);
    }

    public String getTelNum() {
        return Message.getTelNum(message);
    }

    public String getTelPref() {
        return Message.getTelPref(message);
    }

    public String getTimestamp() {
        return Message.getTimestamp(message);
    }

    /**
     * True only when needAuth equals "true" exactly: "true" gives true, while "TRUE", "false" or
     * null give false, because equals is called on the constant.
     */
    public boolean isNeedAuth() {
        return TRUE.equals(Message.getNeedAuth(message));
    }

    public boolean isSmsIshi() {
        return Message.isSmsIshi(message);
    }

    /**
     * Negates the flag, so a message parcelled with canRegisterSmsIshi false makes this return
     * true.
     */
    public boolean cannotRegisterSmsIshi() {
        return !Message.canRegisterSmsIshi(message);
    }

    public boolean isMultiSignatures() {
        return Message.isMultiSignatures(message);
    }

    public boolean isMailIshi() {
        return Message.isMailIshi(message);
    }

    /**
     * Negated like cannotRegisterSmsIshi: a Message read back with an agreement byte of 0 reports
     * true here.
     */
    public boolean isAgreementUnsigned() {
        return !Message.isAgreementSigned(message);
    }

    /**
     * Changes only the in-memory Message; the new value reaches another component only if this
     * object is parcelled again afterwards.
     */
    public void setAgreementSigned(boolean isAgreementSigned) {
        Message.setAgreementSigned(message, isAgreementSigned);
    }

    /**
     * Same as setAgreementSigned: the change travels only in a later writeToParcel.
     */
    public void setSmsIshi(boolean isSmsIshi) {
        Message.setSmsIshi(message, isSmsIshi);
    }
}
