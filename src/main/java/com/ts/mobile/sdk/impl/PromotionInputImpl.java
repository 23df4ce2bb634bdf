package com.ts.mobile.sdk.impl;

import com.ts.mobile.sdk.AuthenticatorDescription;
import com.ts.mobile.sdk.PromotionControlRequest;
import com.ts.mobile.sdk.PromotionInput;

/**
 * Implements {@link PromotionInput}.
 */
public class PromotionInputImpl extends PromotionInput {

    /**
     * Input response creation method.
     * @param authenticatorDescription Selected authenticator.
     * @return Input request for selected authenticator descriptor.
     */
    public static PromotionInput createAuthenticatorDescriptionImpl(
        AuthenticatorDescription authenticatorDescription)
    {
        // No control request is set here, so the result is a selection.
        PromotionInput promotionInput = new PromotionInputImpl();
        promotionInput.setSelectedAuthenticator(authenticatorDescription);
        return promotionInput;
    }

    /**
     * Control response creation method.
     * @param controlRequest Control request.
     * @return Control request for promotion.
     */
    public static PromotionInput createControlResponseImpl(PromotionControlRequest controlRequest)
    {
        PromotionInput promotionInput = new PromotionInputImpl();
        // Passing null makes isControlRequest() return false.
        promotionInput.setControlRequest(controlRequest);
        return promotionInput;
    }

    @Override
    public Boolean isControlRequest() {
        // True only when a non-null control request was set.
        return (getControlRequest() != null);
    }
}
