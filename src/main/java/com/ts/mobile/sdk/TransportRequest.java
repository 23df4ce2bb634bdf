/*
 * Describes one outgoing request as URL, method, header list and a body already serialized to a
 * JSON string; the getters and setters read and write the public fields directly.
 */
package com.ts.mobile.sdk;

import java.util.List;

/**
 * Message containing request to be sent to the server, encoded into JSON format.
 */
public abstract class TransportRequest {
    
    /**
    * Getter
    */
    public String getBodyJson() {
        // The body is kept as text, so callers serialize and parse JSON themselves; nothing here
        // checks that it is valid JSON.
        return mBodyJson;
    }
    
    /**
    * Getter
    */
    public List<TransportHeader> getHeaders() {
        // Returns the stored list itself, not a copy.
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
    public String getUrl() {
        return mUrl;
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
    public void setUrl(String url) {
        mUrl = url;
    }
    
    public static String __tarsusInterfaceName = "TransportRequest";
    public List<TransportHeader> mHeaders;
    public String mBodyJson;
    public String mUrl;
    public String mMethod;
}
