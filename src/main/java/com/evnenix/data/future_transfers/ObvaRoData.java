/*
 * Models the response to a future-transfers list request and makes it Parcelable so it can move
 * between Android components. The payload lives in the nested Message: the listed items in
 * obvaRoList, the choices for periods and statuses, and h_ header strings that echo request and
 * paging values. The outer instance-level getters all pass through to static Message accessors, so
 * each one needs message to be set first. Parceling nests one Parcelable inside another: the outer
 * object writes only message, and Message writes its own fields in a fixed order.
 */
package com.evnenix.data.future_transfers;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.BaseResponseData;
import com.evnenix.data.GeneralItemEntity;

import java.util.ArrayList;

public class ObvaRoData extends BaseResponseData<ObvaRoData.Message> implements Parcelable{
    /**
     * Code values for the request action and statuses. EvnoTraRequestParams starts from
     * DISPLAY_ALL_PERIODS and DISPLAY_ALL_STATUSES, so a default request asks for everything.
     */
    public static final String DISPLAY_ALL_PERIODS = "9";
    public static final String DISPLAY_TODAY_PERIOD = "1";
    public static final String BY_TIME_AT_SPECIFIC_DATES = "8";
    public static final String DISPLAY_ALL_STATUSES = "10";

    public ObvaRoData(){}

    public ObvaRoData(Parcel in){
        // readParcelable reads back the class name stored by writeParcelable and builds the object
        // through that class's CREATOR. The class loader of CancelObvaRoData.Message is used to
        // resolve that name.
        message = in.readParcelable(CancelObvaRoData.Message.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only message is stored, so the outer object's state after a round trip is just that
        // message.
        dest.writeParcelable(message, flags);
    }

    /**
     * Response body. The h_ strings are reported header values, and periods and statuses hold
     * selectable entries.
     */
    public static class Message extends BaseMessageEntity implements Parcelable{
        public String h_trTokefMax;
        public String h_trTokefMin;
        public ArrayList<GeneralItemEntity> periods;
        public ArrayList<ObvaRoDataItem> obvaRoList;
        public ArrayList<GeneralItemEntity> statuses;
        public String h_action;
        public String h_lineCtr;
        public String h_keyDaf;
        public String h_keyDafNext;
        public String h_keyDafPrev;
        public String h_shlvibud;
        public String h_sugPeula;
        public String h_mispDaf;
        public String h_trFrom;
        public String h_trTill;

        /**
         * periods and obvaRoList start empty so callers can add to them at once. statuses stays
         * null until it is read from a Parcel or assigned.
         */
        public Message(){
            periods = new ArrayList<GeneralItemEntity>();
            obvaRoList = new ArrayList<ObvaRoDataItem>();
        }

        public Message(Parcel in){
            // The base class reads its part first. After that, every read must match writeToParcel
            // in order and type. statuses is a typed list sitting between h_trTokefMin and
            // h_lineCtr, so moving it on one side only would break every field after it.
            super(in);
            // createTypedArrayList pairs with writeTypedList and uses each element type's CREATOR.
            // A null list written by writeTypedList comes back as null.
            periods = in.createTypedArrayList(GeneralItemEntity.CREATOR);
            obvaRoList = in.createTypedArrayList(ObvaRoDataItem.CREATOR);

            h_action = in.readString();
            h_trTokefMax = in.readString();
            h_shlvibud = in.readString();
            h_trTokefMin = in.readString();
            statuses = in.createTypedArrayList(GeneralItemEntity.CREATOR);
            h_lineCtr = in.readString();
            h_keyDaf = in.readString();
            h_keyDafNext = in.readString();
            h_keyDafPrev = in.readString();
            h_sugPeula = in.readString();
            h_mispDaf = in.readString();
            h_trTill = in.readString();
            h_trFrom = in.readString();

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This list is written first, ahead of periods. The Parcel constructor hands this
            // first part to the base class constructor before it reads periods.
            dest.writeTypedList(messages);
            dest.writeTypedList(periods);
            dest.writeTypedList(obvaRoList);

            dest.writeString(h_action);
            dest.writeString(h_trTokefMax);
            dest.writeString(h_shlvibud);
            dest.writeString(h_trTokefMin);
            dest.writeTypedList(statuses);
            dest.writeString(h_lineCtr);
            dest.writeString(h_keyDaf);
            dest.writeString(h_keyDafNext);
            dest.writeString(h_keyDafPrev);
            dest.writeString(h_sugPeula);
            dest.writeString(h_mispDaf);
            dest.writeString(h_trTill);
            dest.writeString(h_trFrom);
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
         * Static accessors take the Message as an argument. A null argument throws
         * NullPointerException on the field access, so the outer getters fail the same way while
         * message is unset.
         */
        public static ArrayList<GeneralItemEntity> getPeriods(Message message) {
            return message.periods;
        }

        public static ArrayList<ObvaRoDataItem> getObvaRoList(Message message) {
            return message.obvaRoList;
        }

        public static String getAction(Message message) {
            return message.h_action;
        }

        public static String getTrTokefMax(Message message) {
            return message.h_trTokefMax;
        }

        public static String getTrTokefMin(Message message) {
            return message.h_trTokefMin;
        }

        public static ArrayList<GeneralItemEntity> getStatuses(Message message) {
            return message.statuses;
        }

        public static String getLineCtr(Message message) {
            return message.h_lineCtr;
        }

        public static String getKeyDaf(Message message) {
            return message.h_keyDaf;
        }

        public static String getKeyDafNext(Message message) {
            return message.h_keyDafNext;
        }

        public static String getKeyDafPrev(Message message) {
            return message.h_keyDafPrev;
        }

        public static String getMispDaf(Message message) {
            return message.h_mispDaf;
        }

        public static String getTrTill(Message message) {
            return message.h_trTill;
        }

        public static String getTrFrom(Message message) {
            return message.h_trFrom;
        }
    }

    /**
     * Pass-through to the Message accessor. For example, getTrTokefMax() on a response whose
     * message has h_trTokefMax "X" returns "X".
     */
    public String getTrTokefMax(){
        return Message.getTrTokefMax(message);
    }

    public String getTrTokefMin(){
        return Message.getTrTokefMin(message);
    }

    public ArrayList<GeneralItemEntity> getPeriods(){
        return Message.getPeriods(message);
    }

    public ArrayList<GeneralItemEntity> getStatuses(){
        return Message.getStatuses(message);
    }

    /**
     * Returns the live list held by message, not a copy, so changes made by the caller show up in
     * the response.
     */
    public ArrayList<ObvaRoDataItem> getObvaRoList(){
        return Message.getObvaRoList(message);
    }

    public String getAction(){
        return Message.getAction(message);
    }

    public String getKeyDaf(){
        return Message.getKeyDaf(message);
    }

    public String getKeyDafNext(){
        return Message.getKeyDafNext(message);
    }

    public String getKeyDafPrev(){
        return Message.getKeyDafPrev(message);
    }

    public String getLineCtr(){
        return Message.getLineCtr(message);
    }

    public String getMispDaf() {
        return Message.getMispDaf(message);
    }

    public String getTrTill() {
        return Message.getTrTill(message);
    }

    public String getTrFrom() {
        return Message.getTrFrom(message);
    }

    /**
     * Framework hook that rebuilds ObvaRoData through the Parcel constructor.
     */
    public static final Creator<ObvaRoData> CREATOR = new Creator<ObvaRoData>() {
        @Override
        public ObvaRoData createFromParcel(Parcel in) {
            return new ObvaRoData(in);
        }

        @Override
        public ObvaRoData[] newArray(int size) {
            return new ObvaRoData[size];
        }
    };
}
