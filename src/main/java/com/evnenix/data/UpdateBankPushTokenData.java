/*
 * Wraps the reply to a push-token update, and isBankPushTokenUpdated is true only when the field
 * holds exactly the string "true".
 */
package com.evnenix.data;

public class UpdateBankPushTokenData extends BaseResponseData<UpdateBankPushTokenData.MessageEntity> {
    public UpdateBankPushTokenData() {
        super();
    }

    class MessageEntity extends BaseMessageEntity {
        public String updateBankPushToken;
    }

    public boolean isBankPushTokenUpdated() {
        return "true".equals(message.updateBankPushToken);
    }
}
