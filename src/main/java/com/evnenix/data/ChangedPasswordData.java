/*
 * Wraps the response to a password change: the message entity holds blocked and succeeded flags
 * and a list of messages. The text shown is the first message's value, or null when the list is
 * null or empty. postProcess does nothing.
 */
package com.evnenix.data;

import java.util.ArrayList;

public class ChangedPasswordData extends BaseResponseData<ChangedPasswordData.Message> {

    @Override
    public void postProcess() {

    }

    public String getMessageText() {
        return message.getFirstMessageText();
    }

    public boolean isBlocked() {
        return message.isBlocked;
    }

    public boolean isSucceed() {
        return message.isSucceed;
    }

    public class Message extends BaseMessageEntity {
        public boolean isBlocked;
        public boolean isSucceed;


        public String getFirstMessageText() {
            ArrayList<MessagesEntity> messages = getOrCreateMessages();

            if (messages != null && messages.size() > 0)
                return messages.get(0).getValue();
            else
                return null;
        }
    }
}
