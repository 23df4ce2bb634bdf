/*
 * Response wrapper that exposes one SSO token. getLeventSSOToken returns null when no message is
 * present, and otherwise returns the token field as received.
 */
package com.evnenix.data.levent;

import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.BaseResponseData;

public class SSOLeventResponseData extends BaseResponseData<SSOLeventResponseData.Message>{
    public String getLeventSSOToken(){
        return message == null ? null : SSOLeventResponseData.Message.getLeventSSOToken(message);
    }

	public static class Message extends BaseMessageEntity {
        public String LeventSSOToken;

        public Message() {
            super();
        }

        public static String getLeventSSOToken(Message message){
            return message.LeventSSOToken;
        }
	}
}
