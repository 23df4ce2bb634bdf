/*
 * Holds the response to an SMS agreement request and moves it across Android Parcels. The outer
 * object stores one Message from its base class and parcels it with writeParcelable and
 * readParcelable. Message adds six strings, written after the inherited messages list: timestamp,
 * agreement date, id, action, version and shlvIbud. Outer getters forward message to static
 * helpers on Message, so message must be non-null first.
 */
package com.evnenix.data.sms_agreement_request;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.BaseResponseData;

public class SMSAgreementResponseData extends BaseResponseData<SMSAgreementResponseData.Message> implements Parcelable {

    public static final Creator<SMSAgreementResponseData> CREATOR = new Creator<SMSAgreementResponseData>() {
        @Override
        public SMSAgreementResponseData createFromParcel(Parcel in) {
            return new SMSAgreementResponseData(in);
        }

        @Override
        public SMSAgreementResponseData[] newArray(int size) {
            return new SMSAgreementResponseData[size];
        }
    };

    public SMSAgreementResponseData() { }

    public SMSAgreementResponseData(Parcel in) {
        // Restores the message written by writeToParcel. Message's class loader lets the Parcel
        // resolve its CREATOR, and a message written as null comes back null.
        this.message = in.readParcelable( Message.class.getClassLoader() );
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable( this.message, flags );
    }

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

        public String timestamp;
        public String agreementDate;
        public String agreementId;
        public String action;
        public String shlvIbud;
        public String agreementVersion;

        public Message() { }

        /**
         * super(in) consumes the inherited part first, matching the messages list that
         * writeToParcel writes first. The six strings then follow in write order, with
         * agreementVersion before shlvIbud even though the fields are declared the other way
         * round.
         */
        public Message(Parcel in) {
            super(in);

            this.timestamp = in.readString();
            this.agreementDate = in.readString();
            this.agreementId = in.readString();
            this.action = in.readString();
            this.agreementVersion = in.readString();
            this.shlvIbud = in.readString();
        }


        @Override
        public int describeContents() { return 0; }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Must stay first to line up with super(in) in the Parcel constructor. Reordering a
            // later write without changing the constructor would swap values on read, for example
            // action and agreementVersion.
            dest.writeTypedList( this.messages );
            dest.writeString( this.timestamp );
            dest.writeString( this.agreementDate );
            dest.writeString( this.agreementId );
            dest.writeString( this.action );
            dest.writeString( this.agreementVersion );
            dest.writeString( this.shlvIbud );
        }


        /**
         * The helpers return fields as stored and throw NullPointerException on a null message.
         * shlvIbud has neither a helper nor an outer getter.
         */
        public static String getAction( Message message ) {
            return message.action;
        }

        public static String getAgreementDate( Message message ) {
            return message.agreementDate;
        }

        public static String getAgreementId( Message message ) {
            return message.agreementId;
        }

        public static String getAgreementVersion( Message message ) {
            return message.agreementVersion;
        }

        public static String getTimestamp( Message message ) {
            return message.timestamp;
        }

    }

    /**
     * Each outer getter passes the inherited message to the matching static helper above.
     */
    public String getAction() {
        return Message.getAction( message );
    }

    public String getAgreementDate() {
        return Message.getAgreementDate( message );
    }

    public String getAgreementId() {
        return Message.getAgreementId( message );
    }

    public String getAgreementVersion() {
        return Message.getAgreementVersion( message );
    }

    public String getTimestamp() {
        return Message.getTimestamp( message );
    }
}
