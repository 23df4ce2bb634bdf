package com.ts.common.internal.core.external_authenticators.device.fingerprint;

import com.ts.common.internal.core.external_authenticators.device.native_bio.BiometricAuthenticator;

/**
 * The outcome of one biometric operation: the signed or decrypted challenge, a failed match, an
 * error or a cancellation.
 */
public interface FingerprintAuthenticateCallback {

    /** A request to replace the key once the operation is done; null when none is needed. */
    class KeyRolloverRequest {
    }

    void authenticationSuccess(String signedChallenge, KeyRolloverRequest rolloverRequest);

    void authenticationFailure(int triesLeft);

    void authenticateError(BiometricAuthenticator.Error error);

    void authenticateError(BiometricAuthenticator.Error error, int failureCount);

    void authenticateCancelled(BiometricAuthenticator.CancelReason reason);
}
