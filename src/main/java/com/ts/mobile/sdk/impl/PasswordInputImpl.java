package com.ts.mobile.sdk.impl;

import com.ts.mobile.sdk.PasswordInput;

/**
 * Implements {@link PasswordInput}.
 */
public class PasswordInputImpl extends PasswordInput {
    public PasswordInputImpl(String password) {
        setPassword(password);
    }
}
