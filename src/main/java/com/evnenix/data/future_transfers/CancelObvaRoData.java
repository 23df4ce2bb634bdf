/*
 * Wraps a response holding a header of twelve strings, two lists of GeneralItemEntity and a list
 * of CancelObvaRoListItem rows. The outer object exposes a few header values and the row list
 * through static accessors on its Message. It parcels only that message, so a round trip rebuilds
 * everything through Message's own Parcel constructor and CREATOR.
 */
package com.evnenix.data.future_transfers;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.BaseResponseData;
import com.evnenix.data.GeneralItemEntity;

import java.util.List;

public class CancelObvaRoData extends BaseResponseData<CancelObvaRoData.Message> implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each getter passes this.message to a static accessor on Message that reads the field
     * directly. message must therefore be set, by JSON parsing or by the Parcel constructor,
     * before any getter is called.
     */
    public List<CancelObvaRoListItem> getObvaRoList()
    {
        // Message.getObvaRoList returns a raw List, so the assignment to
        // List<CancelObvaRoListItem> is unchecked. The elements have that type only because the
        // obvaRoList field is declared with it.
        return CancelObvaRoData.Message.getObvaRoList(this.message);
    }
    public String getTrTokefMax()
    {
        return CancelObvaRoData.Message.getTrTokefMax(this.message);
    }
    public String getTrTokefMin()
    {
        return CancelObvaRoData.Message.getTrTokefMin(this.message);
    }
    public String getShlvibud()
    {
        return CancelObvaRoData.Message.getShlvibud(this.message);
    }
    public String getTskfilut()
    {
        return CancelObvaRoData.Message.getTskfilut(this.message);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the message is written; CancelObvaRoData(Parcel) reads exactly this one Parcelable
        // back with Message's class loader.
        dest.writeParcelable(this.message, flags);
    }

    public CancelObvaRoData() {
    }

    public CancelObvaRoData(Parcel in) {
        this.message = in.readParcelable(Message.class.getClassLoader());
    }

    public static final Parcelable.Creator<CancelObvaRoData> CREATOR = new Parcelable.Creator<CancelObvaRoData>() {
        @Override
        public CancelObvaRoData createFromParcel(Parcel source) {
            return new CancelObvaRoData( source);
        }

        @Override
        public CancelObvaRoData[] newArray(int size) {
            return new CancelObvaRoData[size];
        }
    };

    /**
     * Package-private body of the response. The Parcel order is the inherited messages list, then
     * the twelve h_ strings, then the three lists.
     */
    static class Message extends BaseMessageEntity implements Parcelable {

        public String  h_keyDafNext;
        public String  h_timestamp;
        public String  h_action;
        public String  h_trTokefMax;
        public String  h_shlvibud;
        public String  h_trTokefMin;
        public String  h_tskfilut;
        public String  h_keyDafPrev;
        public String  h_keyDaf;
        public String  h_mispDaf;
        public String  h_trTill;
        public String  h_trFrom;
        public List<GeneralItemEntity> periods;
        public List<CancelObvaRoListItem> obvaRoList;
        public List<GeneralItemEntity> statuses;

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(this.messages);
            dest.writeString(this.h_keyDafNext);
            dest.writeString(this.h_timestamp);
            dest.writeString(this.h_action);
            dest.writeString(this.h_trTokefMax);
            dest.writeString(this.h_shlvibud);
            dest.writeString(this.h_trTokefMin);
            dest.writeString(this.h_tskfilut);
            dest.writeString(this.h_keyDafPrev);
            dest.writeString(this.h_keyDaf);
            dest.writeString(this.h_mispDaf);
            dest.writeString(this.h_trTill);
            dest.writeString(this.h_trFrom);
            // The three lists use writeTypedList, so they must be read back with
            // createTypedArrayList and the matching CREATOR, in the order periods,
            // obvaRoList, statuses.
            dest.writeTypedList(this.periods);
            dest.writeTypedList(this.obvaRoList);
            dest.writeTypedList(this.statuses);
        }

        public Message() {
        }

        /**
         * super(in) runs before any field here is read, just as writeToParcel writes the inherited
         * messages list before its own fields. Adding a field means inserting it at the same place
         * in both methods.
         */
        public Message(Parcel in) {
            super(in);
            this.h_keyDafNext = in.readString();
            this.h_timestamp = in.readString();
            this.h_action = in.readString();
            this.h_trTokefMax = in.readString();
            this.h_shlvibud = in.readString();
            this.h_trTokefMin = in.readString();
            this.h_tskfilut = in.readString();
            this.h_keyDafPrev = in.readString();
            this.h_keyDaf = in.readString();
            this.h_mispDaf = in.readString();
            this.h_trTill = in.readString();
            this.h_trFrom = in.readString();
            this.periods = in.createTypedArrayList(GeneralItemEntity.CREATOR);
            this.obvaRoList = in.createTypedArrayList(CancelObvaRoListItem.CREATOR);
            this.statuses = in.createTypedArrayList(GeneralItemEntity.CREATOR);
        }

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

        /**
         * Declared with a raw List return type, so callers get no compile-time check on the
         * element type.
         */
        public static List getObvaRoList(Message message) {
            return message.obvaRoList;
        }

        public static String getTrTokefMax(Message message) {
            return message.h_trTokefMax;
        }

        public static String getShlvibud(Message message) {
            return message.h_shlvibud;
        }

        public static String getTrTokefMin(Message message) {
            return message.h_trTokefMin;
        }

        public static String getTskfilut(Message message) {
            return message.h_tskfilut;
        }
    }

}
