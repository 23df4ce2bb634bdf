/*
 * Carries a landing-message response (header, image URL, action, action text and body) across
 * Parcel boundaries. The outer object parcels only its MessageEntity. The five getters read
 * straight from it, so message must be set before any getter is called.
 */
package com.evnenix.data;

import android.os.Parcel;
import android.os.Parcelable;

public class LandingData extends BaseResponseData<LandingData.MessageEntity> implements Parcelable {

    public static final Parcelable.Creator<LandingData> CREATOR = new Parcelable.Creator<LandingData>() {
        @Override
        public LandingData createFromParcel(Parcel in) {
            return new LandingData(in);
        }

        @Override
        public LandingData[] newArray(int size) {
            return new LandingData[size];
        }
    };

    public LandingData() {
    }

    /**
     * readParcelable yields null if null was written, and in that case every getter throws.
     */
    public LandingData(Parcel in) {
        message = in.readParcelable(MessageEntity.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(message, 0);
    }

    public String getMsgHeader() {
        return message.msgHeader;
    }

    public String getMsgImageUrl() {
        return message.msgImageUrl;
    }

    public String getMsgAction() {
        return message.msgAction;
    }

    public String getMsgActionTxt() {
        return message.msgActionTxt;
    }

    public String getMsgBody() {
        return message.msgBody;
    }

    /**
     * Package-private, so only code in com.evnenix.data can name this type, although the getters
     * expose its strings.
     */
    static class MessageEntity extends BaseMessageEntity {
        public static final Creator<MessageEntity> CREATOR = new Creator<MessageEntity>() {
            @Override
            public MessageEntity createFromParcel(Parcel in) {
                return new MessageEntity(in);
            }

            @Override
            public MessageEntity[] newArray(int size) {
                return new MessageEntity[size];
            }
        };
        public String msgHeader;
        public String msgImageUrl;
        public String msgAction;
        public String msgActionTxt;
        public String msgBody;

        public MessageEntity() {

        }

        /**
         * Reads in the order writeToParcel writes: the inherited messages list is written first,
         * so the base read comes before the five strings.
         */
        public MessageEntity(Parcel in) {
            super(in);
            msgHeader = in.readString();
            msgImageUrl = in.readString();
            msgAction = in.readString();
            msgActionTxt = in.readString();
            msgBody = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(messages);
            dest.writeString(msgHeader);
            dest.writeString(msgImageUrl);
            dest.writeString(msgAction);
            dest.writeString(msgActionTxt);
            dest.writeString(msgBody);
        }
    }

}
