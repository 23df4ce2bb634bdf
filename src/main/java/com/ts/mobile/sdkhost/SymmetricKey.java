package com.ts.mobile.sdkhost;

import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.util.PromiseFuture;

/**
 * A symmetric key of the host.
 */
public interface SymmetricKey {
    KeyBiometricProtectionMode getBioProtected();
    KeyClass getKeyClass();
    String getTag();
    PromiseFuture<String, AuthenticationError> decrypt(String hex, String password);
    PromiseFuture<String, AuthenticationError> encrypt(String hex);
}
