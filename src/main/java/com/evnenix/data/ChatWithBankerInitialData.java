/*
 * Carries the response that opens a chat with a banker, and its only extra field is the chat URL.
 * The URL getter returns null when no message entity is present, and the entity can be passed
 * through a Parcel.
 */
package com.evnenix.data;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatWithBankerInitialData extends BaseResponseData<ChatWithBankerInitialData.MessageEntity> {
    @Override
    public void postProcess() {
    }

    public String getBankConversationChatUrl() {
        return message != null ? message.BankConversationChatUrl : null;
    }

    public static class MessageEntity extends BaseMessageEntity {

        public static final Creator<MessageEntity> CREATOR = new Creator<MessageEntity>() {
            @Override
            public MessageEntity createFromParcel(Parcel source) {
                return new MessageEntity(source);
            }

            @Override
            public MessageEntity[] newArray(int size) {
                return new MessageEntity[size];
            }
        };
        public String BankConversationChatUrl;

        public MessageEntity() {
        }

        /**
         * The URL is read after the part consumed by super(in), so writeToParcel must write the
         * messages list first and the URL last; any other order would misread the data.
         */
        public MessageEntity(Parcel in) {
            super(in);
            this.BankConversationChatUrl = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(this.messages);
            dest.writeString(this.BankConversationChatUrl);
        }
    }
}
