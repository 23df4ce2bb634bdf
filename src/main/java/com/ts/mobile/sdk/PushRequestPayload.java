package com.ts.mobile.sdk;

/**
 * A push message addressed to the SDK, as read by pushRequestPayloadFromJSON.
 */
public abstract class PushRequestPayload {
    public static String __tarsusInterfaceName = "PushRequestPayload";

    public abstract String title();
}
