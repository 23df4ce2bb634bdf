package com.ts.mobile.sdk;

/**
 * A push carrying a one-time password for the user.
 */
public abstract class OtpPushRequestPayload extends PushRequestPayload {
    public static String __tarsusInterfaceName = "OtpPushRequestPayload";

    public abstract String body();

    public abstract String userId();
}
