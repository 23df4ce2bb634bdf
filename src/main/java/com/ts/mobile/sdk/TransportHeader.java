package com.ts.mobile.sdk;

/**
 * One HTTP header of a transport request.
 */
public abstract class TransportHeader {
    public static String __tarsusInterfaceName = "TransportHeader";
    public String mName;
    public String mValue;

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getValue() {
        return mValue;
    }

    public void setValue(String value) {
        mValue = value;
    }
}
