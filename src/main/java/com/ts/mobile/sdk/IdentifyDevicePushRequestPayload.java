package com.ts.mobile.sdk;

/**
 * A push asking the user to identify this device.
 */
public abstract class IdentifyDevicePushRequestPayload extends PushRequestPayload {
    public static String __tarsusInterfaceName = "IdentifyDevicePushRequestPayload";

    public abstract String userId();
}
