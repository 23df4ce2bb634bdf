package com.ts.mobile.sdk.impl;

import com.ts.mobile.sdk.RedirectInput;
import com.ts.mobile.sdk.RedirectResponseType;

/**
 * Implements {@link RedirectInput}.
 */
public class RedirectInputImpl extends RedirectInput {
    public static RedirectInput createImpl(RedirectResponseType redirectResponseType) {
        RedirectInput input = new RedirectInputImpl();
        input.setRedirectResponse(redirectResponseType);
        return input;
    }
}
