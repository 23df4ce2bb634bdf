package com.ts.mobile.sdk;

/**
 * Base of every input an authenticator session returns.
 */
public abstract class InputResponseType {
    public static String __tarsusInterfaceName = "InputResponseType";
}
