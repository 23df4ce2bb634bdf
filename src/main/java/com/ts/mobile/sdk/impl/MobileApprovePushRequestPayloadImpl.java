package com.ts.mobile.sdk.impl;

import com.ts.mobile.sdk.MobileApprovePushRequestPayload;

import org.json.JSONObject;

/**
 * Implementation of {@link MobileApprovePushRequestPayload}.
 */
@SuppressWarnings("unused")
public class MobileApprovePushRequestPayloadImpl extends MobileApprovePushRequestPayload {
    /**
     * Public mutable fields; each factory fills only the subset it is given and leaves the rest
     * null.
     */
    public String mTicket;
    public String mUserId;
    public String mTitle;
    public String mBody;
    public String mSource;

    /**
     * Leaves every field null; used by the single-value factories.
     */
    public MobileApprovePushRequestPayloadImpl() {
    }

    public MobileApprovePushRequestPayloadImpl(String userId, String title, String body, String source) {
        mUserId = userId;
        mTitle = title;
        mBody = body;
        mSource = source;
    }

    /**
     * Create MobileApprove request payload from JSON object.
     *
     * @param payload Payload object.
     * @return MobileApprove request payload.
     */
    @SuppressWarnings("all")
    public static MobileApprovePushRequestPayload createWithJsonPayloadImpl(JSONObject payload) {
        // With a null fallback, a missing key gives null rather than an empty string.
        String userId = payload.optString("user_id", null);
        // The payload's "body" field becomes the title and its "details" field becomes the body.
        String title = payload.optString("body", null);
        String body = payload.optString("details", null);
        String source = payload.optString("source", null);

        return new MobileApprovePushRequestPayloadImpl(userId, title, body, source);
    }

    /**
     * Create MobileApprove request payload with given user ID.
     *
     * @param userId User ID.
     * @return MobileApprove request payload.
     */
    @SuppressWarnings("all")
    public static MobileApprovePushRequestPayload createWithUserIdImpl(String userId) {
        // Only the user ID is set; ticket, title, body and source stay null.
        MobileApprovePushRequestPayloadImpl payload = new MobileApprovePushRequestPayloadImpl();
        payload.mUserId = userId;
        return payload;
    }

    /**
     * Create MobileApprove request payload with user ticket.
     *
     * @param userTicket User ticket.
     * @return MobileApprove request payload.
     */
    @SuppressWarnings("all")
    public static MobileApprovePushRequestPayload createWithUserTicketImpl(String userTicket) {
        // Only the ticket is set; user ID, title, body and source stay null.
        MobileApprovePushRequestPayloadImpl payload = new MobileApprovePushRequestPayloadImpl();
        payload.mTicket = userTicket;
        return payload;
    }

    @Override
    public String body() {
        return mBody;
    }

    @Override
    public String source() {
        return mSource;
    }

    @Override
    public String ticket() {
        return mTicket;
    }

    @Override
    public String title() {
        return mTitle;
    }

    @Override
    public String userId() {
        return mUserId;
    }
}
