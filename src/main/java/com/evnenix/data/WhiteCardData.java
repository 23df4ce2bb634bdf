/*
 * Wraps a response whose message payload is the nested Message type and exposes most of its fields
 * through outer getters. Most outer getters pass the inherited message field to a static accessor
 * on Message that reads the field directly, so they add no conversion of their own. Three checks
 * turn raw strings into booleans: cancel permission compares against "1", the auth flag against
 * "true", and creation date presence tests for a non-empty value. Message carries its own Parcel
 * read and write code with a fixed field order.
 */
package com.evnenix.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WhiteCardData extends BaseResponseData<WhiteCardData.Message> implements Parcelable {
    /**
     * Exact value that makes isCanCancel true; any other content, including null, reads as false.
     */
    public static final String TRUE_VALUE = "1";
    /**
     * Exact, case-sensitive value that makes isNeedAuth true, so "TRUE" or "1" read as false.
     */
    public static final String NEED_AUTH_TRUE_VALUE = "true";


    /**
     * Reads nothing from the parcel, matching writeToParcel below, which writes nothing.
     */
    public WhiteCardData(Parcel in) {

    }

    public static final Creator<WhiteCardData> CREATOR = new Creator<WhiteCardData>() {
        @Override
        public WhiteCardData createFromParcel(Parcel in) {
            return new WhiteCardData(in);
        }

        @Override
        public WhiteCardData[] newArray(int size) {
            return new WhiteCardData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * Each getter from here passes the inherited message to a static Message accessor that
     * dereferences it, so a null message makes any of them throw NullPointerException.
     */
    public String getTimestamp() {
        return Message.getTimestamp(message);
    }

    public String getMaxSchum() {
        return Message.getMaxSchum(message);
    }

    public String getSchum() {
        return Message.getSchum(message);
    }

    public String getSchumNz() {
        return Message.getSchumNz(message);
    }

    public String getTargetTime() {
        return Message.getTargetTime(message);
    }

    public String getCreationDate() {
        return Message.getCreationDate(message);
    }

    public String getStatus() {
        return Message.getStatus(message);
    }

    public String getCreationTime() {
        return Message.getCreationTime(message);
    }

    public String getCanCacnel() {
        return Message.getCanCacnel(message);
    }

    /**
     * Calls equals on the constant, so a null canCacnel gives false instead of throwing; only the
     * exact string "1" yields true, so "0", "true" or " 1" all return false.
     */
    public boolean isCanCancel(){
        return TRUE_VALUE.equals(getCanCacnel());
    }

    public String getCreationDateIndex() {
        return Message.getCreationDateIndex(message);
    }

    public String getDividerSchum() {
        return Message.getDividerSchum(message);
    }

    public String getFirstChoiseDate() {
        return Message.getFirstChoiseDate(message);
    }

    public String getYitra() {
        return Message.getYitra(message);
    }

    public String getSecondChoiseDate() {
        return Message.getSecondChoiseDate(message);
    }

    public String getCancelDate() {
        return Message.getCancelDate(message);
    }

    public String getCancelTime() {
        return Message.getCancelTime(message);
    }

    public String getTargetDate() {
        return Message.getTargetDate(message);
    }

    @Override
    public void postProcess() {

    }

    /**
     * Holds the message's values as public, unconverted strings plus one string list; amounts,
     * dates, times and flags all stay as text.
     */
    public static class Message extends BaseMessageEntity {
        public String timestamp;
        public String maxSchum;
        public String schum;
        public String schumNz;
        public String targetTime;
        public String creationDate;
        public String status;
        public String creationTime;
        public String canCacnel;
        public String creationDateIndex;
        public String dividerSchum;
        public String firstChoiseDate;
        public String secondChoiseDate;
        public String yitra;
        /**
         * Read back with createStringArrayList, which gives a new ArrayList, or null when null was
         * written.
         */
        public List<String> disclosure;
        public String cancelDate;
        public String cancelTime;
        public String needAuth;
        public String targetDate;

        /**
         * No-argument constructor for creating an empty message whose public fields are assigned
         * afterwards.
         */
        public Message() {
        }

        /**
         * After super(in), fields are read in the same order writeToParcel writes them from
         * timestamp onward; a field added to one method must go at the same position in the other,
         * or every later value shifts.
         */
        public Message(Parcel in) {
            super(in);
            timestamp = in.readString();
            maxSchum = in.readString();
            dividerSchum = in.readString();
            firstChoiseDate = in.readString();
            yitra = in.readString();
            secondChoiseDate = in.readString();
            needAuth = in.readString();
            cancelDate = in.readString();
            cancelTime = in.readString();
            targetDate = in.readString();
            schum = in.readString();
            schumNz = in.readString();
            targetTime = in.readString();
            creationDate = in.readString();
            status = in.readString();
            creationTime = in.readString();
            canCacnel = in.readString();
            disclosure = in.createStringArrayList();
            creationDateIndex = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(messages);
            dest.writeString(timestamp);
            dest.writeString(maxSchum);
            dest.writeString(dividerSchum);
            dest.writeString(firstChoiseDate);
            dest.writeString(yitra);
            dest.writeString(secondChoiseDate);
            dest.writeString(needAuth);
            dest.writeString(cancelDate);
            dest.writeString(cancelTime);
            dest.writeString(targetDate);
            dest.writeString(schum);
            dest.writeString(schumNz);
            dest.writeString(targetTime);
            dest.writeString(creationDate);
            dest.writeString(status);
            dest.writeString(creationTime);
            dest.writeString(canCacnel);
            dest.writeStringList(disclosure);
            dest.writeString(creationDateIndex);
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
         * These static accessors take the message as an argument and read its field without a null
         * check; the outer getters call them with their inherited message field.
         */
        public static String getTimestamp(Message message) {
            return message.timestamp;
        }

        public static String getMaxSchum(Message message) {
            return message.maxSchum;
        }

        public static String getSchum(Message message) {
            return message.schum;
        }

        public static String getSchumNz(Message message) {
            return message.schumNz;
        }

        public static String getTargetTime(Message message) {
            return message.targetTime;
        }

        public static String getCreationDate(Message message) {
            return message.creationDate;
        }

        public static String getStatus(Message message) {
            return message.status;
        }

        public static String getCreationTime(Message message) {
            return message.creationTime;
        }

        public static String getCanCacnel(Message message) {
            return message.canCacnel;
        }

        public static String getCreationDateIndex(Message message) {
            return message.creationDateIndex;
        }

        public static String getDividerSchum(Message message) {
            return message.dividerSchum;
        }

        public static String getFirstChoiseDate(Message message) {
            return message.firstChoiseDate;
        }

        public static String getYitra(Message message) {
            return message.yitra;
        }

        public static String getSecondChoiseDate(Message message) {
            return message.secondChoiseDate;
        }

        /**
         * Has no plain outer getter; the outer class reads it only through isNeedAuth.
         */
        public static String getNeedAuth(Message message) {
            return message.needAuth;
        }

        public static String getCancelDate(Message message) {
            return message.cancelDate;
        }

        public static String getCancelTime(Message message) {
            return message.cancelTime;
        }

        public static String getTargetDate(Message message) {
            return message.targetDate;
        }
    }

    /**
     * Reads the field directly rather than through a static accessor and returns the list itself,
     * so changes made by a caller alter the message's list; null comes back when no list was set.
     */
    public List<String> getDisclosure() {
        return message.disclosure;
    }

    /**
     * Calls equals on the constant, so a null needAuth returns false.
     */
    public boolean isNeedAuth(){
        return NEED_AUTH_TRUE_VALUE.equals(Message.getNeedAuth(message));
    }

    /**
     * Calls getCreationDate twice; a blank value such as " " counts as present, because only null
     * and the empty string are rejected.
     */
    public boolean hasCreationDate() {
        return getCreationDate() != null && !getCreationDate().isEmpty();
    }
}
