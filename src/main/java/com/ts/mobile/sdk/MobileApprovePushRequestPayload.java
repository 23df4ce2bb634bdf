package com.ts.mobile.sdk;

import com.ts.mobile.sdk.impl.MobileApprovePushRequestPayloadImpl;

import org.json.JSONObject;

/**
 * A push asking the user to approve a request on this device.
 */
public abstract class MobileApprovePushRequestPayload extends PushRequestPayload {
    public static String __tarsusInterfaceName = "MobileApprovePushRequestPayload";

    public static MobileApprovePushRequestPayload createWithJsonPayload(JSONObject payload) {
        return MobileApprovePushRequestPayloadImpl.createWithJsonPayloadImpl(payload);
    }

    public static MobileApprovePushRequestPayload createWithUserId(String userId) {
        return MobileApprovePushRequestPayloadImpl.createWithUserIdImpl(userId);
    }

    public static MobileApprovePushRequestPayload createWithUserTicket(String userTicket) {
        return MobileApprovePushRequestPayloadImpl.createWithUserTicketImpl(userTicket);
    }

    public abstract String body();

    public abstract String source();

    public abstract String ticket();

    public abstract String userId();
}
