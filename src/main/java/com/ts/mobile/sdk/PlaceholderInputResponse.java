package com.ts.mobile.sdk;

/**
 * Base of the placeholder authenticator responses.
 */
public abstract class PlaceholderInputResponse extends InputResponseType {
    public static String __tarsusInterfaceName = "PlaceholderInputResponse";
}
