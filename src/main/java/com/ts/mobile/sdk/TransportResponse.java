/*
 * Describes the reply to a TransportRequest as status, method, headers and JSON body text, held in
 * public fields that the accessors read and write directly.
 */
package com.ts.mobile.sdk;

import java.util.List;

/**
 * Message containing response for the TransportRequest, encoded into JSON format.
 */
public abstract class TransportResponse {
    
    /**
    * Getter
    */
    public String getBodyJson() {
        // Body text is stored as given; empty or non-JSON content is not rejected here.
        return mBodyJson;
    }
    
    /**
    * Getter
    */
    public List<TransportHeader> getHeaders() {
        return mHeaders;
    }
    
    /**
    * Getter
    */
    public String getMethod() {
        return mMethod;
    }
    
    /**
    * Getter
    */
    public Integer getStatus() {
        // Integer rather than int, so an unset status reads back as null, and unboxing it to int
        // would throw NullPointerException.
        return mStatus;
    }
    
    /**
    * Setter
    */
    public void setBodyJson(String bodyJson) {
        mBodyJson = bodyJson;
    }
    
    /**
    * Setter
    */
    public void setHeaders(List<TransportHeader> headers) {
        mHeaders = headers;
    }
    
    /**
    * Setter
    */
    public void setMethod(String method) {
        mMethod = method;
    }
    
    /**
    * Setter
    */
    public void setStatus(Integer status) {
        mStatus = status;
    }
    
    public static String __tarsusInterfaceName = "TransportResponse";
    public List<TransportHeader> mHeaders;
    public String mBodyJson;
    public String mMethod;
    public Integer mStatus;
}
