package com.ts.mobile.sdk.impl;

import com.ts.mobile.sdk.ClientCryptoSettings;

/**
 * Implements {@link ClientCryptoSettings}.
 */
public class ClientCryptoSettingsImpl extends ClientCryptoSettings {
    public ClientCryptoSettingsImpl(Integer localEnrollmentKeyIterationCount) {
        setLocalEnrollmentKeyIterationCount(localEnrollmentKeyIterationCount);
    }
}
