package com.ts.mobile.sdk.impl;

import com.ts.mobile.sdk.TotpChallengeInput;

/**
 * Implements {@link TotpChallengeInput}.
 */
public class TotpChallengeInputImpl extends TotpChallengeInput {
    public static TotpChallengeInput createImpl(String challenge) {
        TotpChallengeInput input = new TotpChallengeInputImpl();
        input.setChallenge(challenge);
        return input;
    }
}
