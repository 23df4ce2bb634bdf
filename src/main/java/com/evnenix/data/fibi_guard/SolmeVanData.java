/*
 * Holds a server response whose message part carries a text, a status string and an integer code,
 * and lets callers read that code from the outer response. The message part can be written to a
 * Parcel and rebuilt from one through its CREATOR.
 */
package com.evnenix.data.fibi_guard;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.BaseResponseData;
import com.google.gson.annotations.SerializedName;

public class SolmeVanData extends BaseResponseData<SolmeVanData.MessageBean> {

    public static final int REQUEST_SUCCESS_CODE = 0;
    public static final int REQUEST_FAIL_CODE = 1;

    /**
     * Delegates to the static accessor on MessageBean, which reads the code field of message
     * directly. Compare the result with REQUEST_SUCCESS_CODE (0) or REQUEST_FAIL_CODE (1).
     */
    public int getCode() {
        return MessageBean.getCode(message);
    }

    public static class MessageBean extends BaseMessageEntity {

        @SerializedName("message")
        public String messageX;

        @SerializedName("status")
        public String statusX;

        public int code;

        /**
         * Writes the inherited messages list first, then messageX, statusX and code.
         * MessageBean(Parcel) reads these three after super(in) in the same order, so a new field
         * must be added at the same position in both methods.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(this.messages);
            dest.writeString(this.messageX);
            dest.writeString(this.statusX);
            dest.writeInt(this.code);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public MessageBean() {

        }

        public MessageBean(Parcel in) {
            super(in);
            this.messageX = in.readString();
            this.statusX = in.readString();
            this.code = in.readInt();
        }

        public static final Parcelable.Creator<MessageBean> CREATOR = new Parcelable.Creator<MessageBean>() {
            @Override
            public MessageBean createFromParcel(Parcel source) {
                return new MessageBean(source);
            }

            @Override
            public MessageBean[] newArray(int size) {
                return new MessageBean[size];
            }
        };

        public static int getCode(MessageBean message) {
            return message.code;
        }
    }

}
