/*
 * Carries a PDF response whose payload sits on a nested MessageEntity, which can be read through
 * typed getters or passed between Android components in a Parcel. The outer object writes only its
 * message as a nested Parcelable, and the Parcel constructor reads it back with MessageEntity's
 * class loader. The entity in turn writes the inherited messages list and then its three strings.
 * The getters hand message to static helpers on MessageEntity, so message must be set before they
 * are called.
 */
package com.evnenix.data;

import android.os.Parcel;
import android.os.Parcelable;

public class BridgePDFData extends BaseResponseData<BridgePDFData.MessageEntity> implements Parcelable {


    public BridgePDFData() {
    }

    public BridgePDFData(Parcel in) {
        // Reads back the single nested Parcelable that writeToParcel writes; if a null was
        // written, message comes back null.
        message = in.readParcelable(MessageEntity.class.getClassLoader());
    }

    public static final Creator<BridgePDFData> CREATOR = new Creator<BridgePDFData>() {
        @Override
        public BridgePDFData createFromParcel(Parcel in) {
            return new BridgePDFData(in);
        }

        @Override
        public BridgePDFData[] newArray(int size) {
            return new BridgePDFData[size];
        }
    };

    public String getPdf() {
        // Throws NullPointerException when message is null, because the static helper reads the
        // field directly.
        return MessageEntity.getPdf(message);
    }

    public String getResponseMsgId() {
        return MessageEntity.getResponseMsgId(message);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(message, 0);
    }

    public static class MessageEntity extends BaseMessageEntity implements Parcelable {
        public String Pdf;
        public String ResponseCode;
        public String ResponseMsgId;

        public MessageEntity() {
        }

        /**
         * Reads Pdf, ResponseCode and ResponseMsgId in the order writeToParcel writes them after
         * messages; reordering only one side would shift every later string into the wrong field.
         */
        public MessageEntity(Parcel in) {
            super(in);
            Pdf = in.readString();
            ResponseCode = in.readString();
            ResponseMsgId = in.readString();
        }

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

        public static String getPdf(MessageEntity messageEntity) {
            return messageEntity.Pdf;
        }


        public static String getResponseMsgId(MessageEntity messageEntity) {
            return messageEntity.ResponseMsgId;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeTypedList(messages);
            parcel.writeString(Pdf);
            parcel.writeString(ResponseCode);
            parcel.writeString(ResponseMsgId);
        }
    }


}
