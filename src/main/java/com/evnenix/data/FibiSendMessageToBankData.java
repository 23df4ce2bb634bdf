/*
 * Models a bank response whose message carries one string, SendFeedbackResp, which Gson fills
 * through the annotation on Message. The outer object exposes that string through
 * getFeedbackResponse, which reads the inherited message field. Message writes its single string
 * to a Parcel and reads it back. Each class publishes a CREATOR so Android can rebuild instances
 * and arrays from a Parcel.
 */
package com.evnenix.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class FibiSendMessageToBankData extends BaseResponseData<FibiSendMessageToBankData.Message> implements Parcelable {

    public static final CREATOR CREATOR = new CREATOR();

    public FibiSendMessageToBankData(Parcel parcel) {
    }

    public FibiSendMessageToBankData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads straight from the inherited message with no null check, so a message must already be
     * set when this is called.
     */
    public final String getFeedbackResponse() {
        return message.getSendFeedbackResp();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
    }

    public static final class Message extends BaseMessageEntity implements Parcelable {

        public static final CREATOR CREATOR = new CREATOR();

        @SerializedName("SendFeedbackResp")
        public String sendFeedbackResp;

        /**
         * Reads the one string that writeToParcel writes; if fields are added, both methods must
         * keep the same order.
         */
        public Message(Parcel parcel) {
            sendFeedbackResp = parcel.readString();
        }

        public Message() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public final String getSendFeedbackResp() {
            return sendFeedbackResp;
        }

        @Override
        public void writeToParcel(Parcel parent, int flags) {
            parent.writeString(sendFeedbackResp);
        }

        public static final class CREATOR implements Parcelable.Creator<Message> {

            @Override
            public Message createFromParcel(Parcel parcel) {
                return new Message(parcel);
            }

            @Override
            public Message[] newArray(int i) {
                return new Message[i];
            }
        }
    }

    public static final class CREATOR implements Parcelable.Creator<FibiSendMessageToBankData> {

        @Override
        public FibiSendMessageToBankData createFromParcel(Parcel parcel) {
            return new FibiSendMessageToBankData(parcel);
        }

        @Override
        public FibiSendMessageToBankData[] newArray(int i) {
            return new FibiSendMessageToBankData[i];
        }
    }
}
