/*
 * Wraps the user's numeric choice for unregistering an authenticator, created through
 * UnregistrationInputImpl.createImpl.
 */
package com.ts.mobile.sdk;

import com.ts.mobile.sdk.impl.UnregistrationInputImpl;

/**
 * Request to unregister the authenticator
 */
public abstract class UnregistrationInput {
    
    /**
     * Constructor
     */
    public static UnregistrationInput create(Integer userChoice) {
        // Any integer is passed on; no range check happens here.
        return UnregistrationInputImpl.createImpl(userChoice);
    }
    
    /**
     * Getter
     */
    public Integer getUserChoice() {
        // Boxed Integer, so the choice may be null, and unboxing null throws NullPointerException.
        return mUserChoice;
    }
    
    /**
    * Setter
    */
    public void setUserChoice(Integer userChoice) {
        mUserChoice = userChoice;
    }
    
    public static String __tarsusInterfaceName = "UnregistrationInput";
    public Integer mUserChoice;
}
