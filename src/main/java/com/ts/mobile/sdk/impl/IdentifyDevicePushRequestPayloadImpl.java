/*
 * Carries a user ID and a title, both given to the constructor. userId() and title() return the
 * stored values unchanged, including null.
 */
package com.ts.mobile.sdk.impl;

import com.ts.mobile.sdk.IdentifyDevicePushRequestPayload;

/**
 * Implementation of {@link IdentifyDevicePushRequestPayload}.
 */
@SuppressWarnings("unused")
public class IdentifyDevicePushRequestPayloadImpl extends IdentifyDevicePushRequestPayload {
    public String mUserId;
    public String mTitle;


    public IdentifyDevicePushRequestPayloadImpl(String userId, String title) {
        mUserId = userId;
        mTitle = title;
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
