/*
 * Carries the TOTP challenge value supplied by the user, created through
 * TotpChallengeInputImpl.createImpl and stored in a public field.
 */
package com.ts.mobile.sdk;

import com.ts.mobile.sdk.impl.TotpChallengeInputImpl;

/**
 * Message containing user's TOTP challenge value
 */
public abstract class TotpChallengeInput extends InputResponseType {
    
    /**
    * Constructor
    */
    public static TotpChallengeInput create(String challenge) {
        // The challenge string is forwarded without checks, so null or empty values reach the
        // implementation as given.
        return TotpChallengeInputImpl.createImpl(challenge);
    }
    
    /**
    * Getter
    */
    public String getChallenge() {
        return mChallenge;
    }
    
    /**
    * Setter
    */
    public void setChallenge(String challenge) {
        mChallenge = challenge;
    }
    
    public static String __tarsusInterfaceName = "TotpChallengeInput";
    public String mChallenge;
}
