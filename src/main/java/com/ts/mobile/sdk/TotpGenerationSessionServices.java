package com.ts.mobile.sdk;

/**
 * What the TOTP generation session may ask of the running policy.
 */
public interface TotpGenerationSessionServices {
    String __tarsusInterfaceName = "TotpGenerationSessionServices";

    void startCodeGeneration();
    void finishSession();
}
