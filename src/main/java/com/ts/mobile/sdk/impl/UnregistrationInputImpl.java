package com.ts.mobile.sdk.impl;

import com.ts.mobile.sdk.UnregistrationInput;

/**
 * Implements {@link UnregistrationInput}.
 */
public class UnregistrationInputImpl extends UnregistrationInput {
    public static UnregistrationInput createImpl(Integer userChoice) {
        UnregistrationInput input = new UnregistrationInputImpl();
        input.setUserChoice(userChoice);
        return input;
    }
}
