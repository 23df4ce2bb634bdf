package com.ts.mobile.sdk.impl;

import com.ts.mobile.sdk.ConnectionCryptoMode;
import com.ts.mobile.sdk.SDKConnectionSettings;

/**
 * Implements {@link SDKConnectionSettings}.
 */
public class SDKConnectionSettingsImpl extends SDKConnectionSettings {
    public static SDKConnectionSettings createImpl(String realm, String serverAddress, String appId, String token) {
        SDKConnectionSettings settings = new SDKConnectionSettingsImpl();
        settings.setRealm(realm);
        settings.setServerAddress(serverAddress);
        settings.setAppId(appId);
        settings.setToken(token);
        return settings;
    }

    public static SDKConnectionSettings createWithCryptoModeImpl(String realm, String serverAddress, String appId, String token, ConnectionCryptoMode cryptoMode) {
        SDKConnectionSettings settings = createImpl(realm, serverAddress, appId, token);
        settings.setCryptoMode(cryptoMode);
        return settings;
    }
}
