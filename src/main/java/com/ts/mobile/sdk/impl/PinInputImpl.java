package com.ts.mobile.sdk.impl;

import com.ts.mobile.sdk.PinInput;

/**
 * Implements {@link PinInput}.
 */
public class PinInputImpl extends PinInput {
    public PinInputImpl(String pin) {
        setPin(pin);
    }
}
