package com.ts.mobile.sdk.impl;

import com.ts.mobile.sdk.ConfirmationInput;

/**
 * Implements {@link ConfirmationInput}.
 */
public class ConfirmationInputImpl extends ConfirmationInput {
    public ConfirmationInputImpl(Integer userChoice) {
        setUserChoice(userChoice);
    }
}
