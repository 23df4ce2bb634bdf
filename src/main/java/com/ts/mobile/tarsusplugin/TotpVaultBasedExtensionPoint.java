package com.ts.mobile.tarsusplugin;

/**
 * Implemented in Java by the app's sessions and by the JavaScript-object proxy JsToJavaProxyTotpVaultBasedExtensionPoint.
 */
public interface TotpVaultBasedExtensionPoint extends ExtensionPointInterface {
    String __tarsusInterfaceName = "TotpVaultBasedExtensionPoint";

    VaultBasedTotpDriver create(String clientId, String vaultGroup);
    String getTotpTypeName();
}
