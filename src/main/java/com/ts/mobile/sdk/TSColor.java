package com.ts.mobile.sdk;

/**
 * A colour of the SDK's UI style, as ARGB.
 */
public abstract class TSColor {
    public static String __tarsusInterfaceName = "TSColor";

    public abstract Integer getArgb();
}
