/*
 * Carries a user ID, title and body, all taken from the constructor. The accessors return them
 * exactly as stored, including null, without any parsing or checks.
 */
package com.ts.mobile.sdk.impl;

import com.ts.mobile.sdk.OtpPushRequestPayload;

/**
 * Implementation of {@link OtpPushRequestPayload}.
 *
 */
@SuppressWarnings("unused")
public class OtpPushRequestPayloadImpl extends OtpPushRequestPayload {
    public String mUserId;
    public String mTitle;
    public String mBody;


    public OtpPushRequestPayloadImpl(String userId, String title, String body) {
        mUserId = userId;
        mTitle = title;
        mBody = body;
    }

    @Override
    public String body() {
        return mBody;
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
