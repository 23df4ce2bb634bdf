package com.ts.mobile.tarsusplugin.impl;

import com.ts.mobile.tarsusplugin.TotpCodeGenerationOutput;

import org.json.JSONObject;

/**
 * Implements {@link TotpCodeGenerationOutput}.
 */
public class TotpCodeGenerationOutputImpl extends TotpCodeGenerationOutput {

    public static TotpCodeGenerationOutput createImpl(String code, String message, Integer expiresInSeconds,
                                                      Integer secondsTillNextInvocation, Integer timeStepSeconds,
                                                      Boolean shouldUpdateSpecificProperties,
                                                      JSONObject generatorSpecificDataToStore) {
        TotpCodeGenerationOutput output = new TotpCodeGenerationOutputImpl();
        output.setCode(code);
        output.setMessage(message);
        output.setExpiresInSeconds(expiresInSeconds);
        output.setSecondsTillNextInvocation(secondsTillNextInvocation);
        output.setTimeStepSeconds(timeStepSeconds);
        output.setShouldUpdateSpecificProperties(shouldUpdateSpecificProperties);
        output.setGeneratorSpecificDataToStore(generatorSpecificDataToStore);
        return output;
    }
}
