/*
 * Response type for logout: its message carries only a logOff flag.
 */
package com.evnenix.data;

public class LogoutData extends BaseResponseData <LogoutData.Message> {

    @Override
    public void postProcess() {
    }

    public class Message extends BaseMessageEntity {
        public boolean logOff;
    }
}
