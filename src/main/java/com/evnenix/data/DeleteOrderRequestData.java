/*
 * Holds the details of an order to be deleted in a Message entity stored in the inherited message
 * field, and the outer class exposes each field through a getter. Parcelling writes the Message
 * whole with writeParcelable and reads it back with its class loader. Message itself writes
 * messages and then its own fields in a fixed order. The getters read message directly, so they
 * need it to be non-null.
 */
package com.evnenix.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DeleteOrderRequestData extends BaseResponseData<DeleteOrderRequestData.Message> implements Parcelable {

    /**
     * Counterpart of writeToParcel: reads back the single Parcelable Message, resolving its class
     * through Message's class loader.
     */
    public DeleteOrderRequestData(Parcel in) {
        super();
       message = in.readParcelable(Message.class.getClassLoader());
    }

    public static class Message extends BaseMessageEntity implements Parcelable {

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
        public String shlvibud;
        public String timestmp;
        public ArrayList<String> disclosure;
        public String sum;
        public String type;
        public String orderDate;
        public String rating;
        public String peulapik;
        public String individual;
        public String kfilut;
        public String kodMatbea;

        public Message() {
            super();
        }

        /**
         * After super(in), reads each field in the order writeToParcel writes it after messages.
         * Every value is positional, so the two methods must change together.
         */
        public Message(Parcel in) {
            super(in);
            this.shlvibud = in.readString();
            this.timestmp = in.readString();
            // A null list stays null across the Parcel, and an empty list stays empty.
            this.disclosure = in.createStringArrayList();
            this.sum = in.readString();
            this.type = in.readString();
            this.orderDate = in.readString();
            this.rating = in.readString();
            this.peulapik = in.readString();
            this.individual = in.readString();
            this.kfilut = in.readString();
            this.kodMatbea = in.readString();
        }

        public int describeContents() {
            return 0;
        }

        /**
         * messages goes first to line up with the super(in) call at the start of the Parcel
         * constructor.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(messages);
            dest.writeString(this.shlvibud);
            dest.writeString(this.timestmp);
            dest.writeStringList(this.disclosure);
            dest.writeString(this.sum);
            dest.writeString(this.type);
            dest.writeString(this.orderDate);
            dest.writeString(this.rating);
            dest.writeString(this.peulapik);
            dest.writeString(this.individual);
            dest.writeString(this.kfilut);
            dest.writeString(this.kodMatbea);
        }
    }

    /**
     * Does nothing, so the getters return the Message fields exactly as they were received.
     */
    public void postProcess() {

    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.message, flags);
    }

    public static final Creator<DeleteOrderRequestData> CREATOR = new Creator<DeleteOrderRequestData>() {
        @Override
        public DeleteOrderRequestData createFromParcel(Parcel in) {
            return new DeleteOrderRequestData(in);
        }

        @Override
        public DeleteOrderRequestData[] newArray(int size) {
            return new DeleteOrderRequestData[size];
        }
    };

    public String getShlvibud() {
        return message.shlvibud;
    }

    public String getTimestmp() {
        return message.timestmp;
    }

    /**
     * Returns the list held by message itself, so changes made by the caller show up in message.
     */
    public ArrayList<String> getDisclosure() {
        return message.disclosure;
    }

    public String getSum() {
        return message.sum;
    }

    public String getType() {
        return message.type;
    }

    public String getOrderDate() {
        return message.orderDate;
    }

    public String getRating() {
        return message.rating;
    }

    public String getPeulapik() {
        return message.peulapik;
    }

    public String getIndividual() {
        return message.individual;
    }

    public String getKfilut() {
        return message.kfilut;
    }

    public String getKodMatbea() {
        return message.kodMatbea;
    }
}
