/*
 * Generic response wrapper that pairs a BaseMessageEntity payload with a status string and an
 * error code and description. Most message queries pass through to the payload and return an empty
 * string or false when it is null. postProcess is an empty hook that subclasses such as AdData
 * override.
 */
package com.evnenix.data;

import java.util.ArrayList;

public abstract class BaseResponseData<T extends BaseMessageEntity> {

    public T message;
    public String status = "";
    public ResponseError error;

    public static final String SUCCESS = "success";

    /**
     * ResponseError is an inner class, so it is created here against this instance. Its fields
     * default to empty strings, so the error getters return "" until an error is set.
     */
    public BaseResponseData() {
        this.error = new ResponseError();
    }


    public String getErrorDesc() {
        return error.desc;
    }

    public String getErrorCode() {
        return error.errorCode;
    }

    public String getPrimaryMessage() {
        if (message == null) {
            return "";
        }
        return message.getPrimaryMessage();
    }

    public String getMessageDetail() {
        if (message == null) {
            return "";
        }
        return message.getMessageText();
    }

    public ArrayList<BaseMessageEntity.MessagesEntity> getMessagesList() {
        return message.getOrCreateMessages();
    }

    @Deprecated
    public boolean hasDisplayableMessage() {
        return message != null && message.hasDisplayableMessage();
    }

    public boolean hasFatalError() {
        return message != null && message.hasFatalError();

    }

    @Deprecated
    public boolean hasNoDataWithoutErrors() {
        return message != null && message.hasNoDataWithoutErrors();
    }

    public boolean hasNoDataFlag() {
        return message != null && message.hasNoDataFlag();
    }

    @Deprecated
    public boolean hasNoFatalOrNoData() {
        return message != null && message.hasNoFatalOrNoData();
    }

    public boolean hasStandardError() {
        return message != null && message.hasStandardError();
    }


    /**
     * status starts as "", so a response is not a success until status is set to "success" in any
     * case.
     */
    public boolean isSuccess() {
        return SUCCESS.equalsIgnoreCase(status);
    }

    // hook for subclasses
    public void postProcess() {
        // do nothing
    }


    public class ResponseError {
        public String errorCode = "";
        public String desc = "";
    }
}
