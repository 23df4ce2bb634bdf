/*
 * Wraps the reply to deleting a market order. The reply is a Message entity of string fields plus
 * one string list, held in the inherited message field, and the outer class has one getter per
 * field. Parcelling writes the whole Message as one Parcelable and reads it back through its class
 * loader and CREATOR. Every getter dereferences message, so each one throws NullPointerException
 * while message is null.
 */
package com.evnenix.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DeleteMarketOrderData extends BaseResponseData<DeleteMarketOrderData.Message> implements Parcelable {

    /**
     * Holds the order details as received, all as strings. Its own message field holds the reply
     * text and is a different field from the outer class's message, which holds this object.
     */
    static class Message extends BaseMessageEntity implements Parcelable
    {

        public String confirmation;
        public ArrayList<String> list;
        public String type;
        public String currency;
        public String jamboMessage;
        public String relation;
        public String date;
        public String quantity;
        public String name;
        public String id;
        public String rate;
        public String amountNIS;
        public String message;

        /**
         * Writes messages first, then the fields in the exact order the Parcel constructor reads
         * them after super(in); one field out of place shifts every value after it.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(messages);
            dest.writeString(this.confirmation);
            dest.writeStringList(this.list);
            dest.writeString(this.type);
            dest.writeString(this.currency);
            dest.writeString(this.jamboMessage);
            dest.writeString(this.relation);
            dest.writeString(this.date);
            dest.writeString(this.quantity);
            dest.writeString(this.name);
            dest.writeString(this.id);
            dest.writeString(this.rate);
            dest.writeString(this.amountNIS);
            dest.writeString(this.message);
        }

        public Message() {
        }

        public Message(Parcel in) {
            super(in);
            this.confirmation = in.readString();
            // A list written as null by writeStringList is restored as null, not as an empty list.
            this.list = in.createStringArrayList();
            this.type = in.readString();
            this.currency = in.readString();
            this.jamboMessage = in.readString();
            this.relation = in.readString();
            this.date = in.readString();
            this.quantity = in.readString();
            this.name = in.readString();
            this.id = in.readString();
            this.rate = in.readString();
            this.amountNIS = in.readString();
            this.message = in.readString();
        }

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


        public int describeContents() {
            return 0;
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records Message's class name before its contents, which is why the
        // constructor below passes Message's class loader to readParcelable.
        dest.writeParcelable(this.message, 0);
    }

    public DeleteMarketOrderData() {
    }

    public DeleteMarketOrderData(Parcel in) {
        this.message = in.readParcelable(Message.class.getClassLoader());
    }

    public static final Parcelable.Creator<DeleteMarketOrderData> CREATOR = new Parcelable.Creator<DeleteMarketOrderData>() {
        @Override
        public DeleteMarketOrderData createFromParcel(Parcel source) {
            return new DeleteMarketOrderData(source);
        }

        @Override
        public DeleteMarketOrderData[] newArray(int size) {
            return new DeleteMarketOrderData[size];
        }
    };

    public String getConfirmation() {
        return message.confirmation;
    }

    public String getName() {
        return message.name;
    }

    public String getId() {
        return message.id;
    }

    public String getType() {
        return message.type;
    }

    public String getRate() {
        return message.rate;
    }

    public String getAmountNIS() {
        return message.amountNIS;
    }

    public String getRelation() {
        return message.relation;
    }

    public String getCurrency() {
        return message.currency;
    }

    public String getQuantity() {
        return message.quantity;
    }

    public String getDate() {
        return message.date;
    }

    public String getJamboMessage() {
        return message.jamboMessage;
    }

    /**
     * Returns the reply text stored in Message.message, not the Message object itself.
     */
    public String getMessageText() {
        return message.message;
    }
}
