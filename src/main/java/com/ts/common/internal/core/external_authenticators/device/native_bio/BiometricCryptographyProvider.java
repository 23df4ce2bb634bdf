/*
 * Bridges biometric-gated key operations to the listener-based CryptographyProvider API.
 * Subclasses supply encrypt, decrypt and sign. encryptWithKeyForTag runs encrypt synchronously and
 * reports either its result or any exception to the listener. decryptWithKeyForTag and
 * signWithKeyForTag instead start an asynchronous operation, and a private AuthenticateCallback
 * translates its FingerprintAuthenticateCallback events into success, cancel or error calls on
 * that listener. The context and the prompt configuration are kept in fields that subclasses read
 * when they build their prompts.
 */
package com.ts.common.internal.core.external_authenticators.device.native_bio;

import android.content.Context;

import com.ts.common.api.core.encryption.CryptographyProvider;
import com.ts.common.internal.core.ErrorHandlerImpl;
import com.ts.common.internal.core.external_authenticators.device.fingerprint.FingerprintAuthenticateCallback;
import com.ts.common.internal.core.logger.Log;
import com.ts.mobile.sdkhost.BiometricPromptInfo;

/**
 * Base class with the code common to the biometric cryptography providers
 */
public abstract class BiometricCryptographyProvider implements
        BiometricAuthenticator, CryptographyProvider {

    public static final String TAG = Log.getLogTag(BiometricCryptographyProvider.class);
    /**
     * Context handed in by the subclass; it can be null, as the no-biometrics provider passes
     * null.
     */
    public Context mContext;

    /**
     * Prompt configuration; it stays null until setInitPromptInfo is called.
     */
    public BiometricPromptInfo mInitPromptInfo;

    public BiometricCryptographyProvider(Context context){
        mContext = context;
    }

    /**
     * Encrypt string using public key associated with a specific name
     *
     * @param tag       tag for key
     * @param raw       data to encrypt
     * @return encrypted string
     */
    public abstract String encrypt(String tag, byte[] raw);

    /**
     * Requests the biometric authentication and decrypts the challenge
     *
     * @param tag       tag for key
     * @param encoded   challenge to decrypt
     * @param listener  callback that will be notified of the authentication result
     */
    public abstract void decrypt(final String tag,
                                 final byte[] encoded,
                                 final FingerprintAuthenticateCallback listener);

    /**
     * Requests the biometric authentication and signs the challenge
     *
     * @param tag       tag for key
     * @param encoded   challenge to sign
     * @param listener  callback that will be notified of the authentication result
     */
    public abstract void sign(final String tag,
                              final byte[] encoded,
                              final FingerprintAuthenticateCallback listener);

    @Override
    public void encryptWithKeyForTag(final String tag, final byte[] raw, final CryptographyListener listener) {
        // Any exception from encrypt, unchecked ones included, becomes an error callback with code
        // 65535, so the listener gets exactly one callback: success or error.
        try {
            listener.cryptographySuccess(encrypt(tag, raw));
        }
        catch (Exception e) {
            Log.e(TAG, "failed to encrypt", e);
            listener.cryptographyError(new ErrorHandlerImpl(65535, "encryption failed", e));
        }
    }

    @Override
    public void decryptWithKeyForTag(final String tag, final byte[] raw, final CryptographyListener listener) {
        // There is no try/catch here, unlike encryption: outcomes arrive through the wrapping
        // callback, and an exception thrown by decrypt itself propagates to the caller.
        decrypt(tag, raw, new AuthenticateCallback(listener));
    }

    @Override
    public void signWithKeyForTag(final String tag, final byte[] raw, final CryptographyListener listener) {
        sign(tag, raw, new AuthenticateCallback(listener));
    }

    @Override
    @Deprecated
    public boolean isInvalidated() {
        // Invalidation is delivered as a KEY_INVALIDATED error through the authentication
        // callbacks rather than queried, so calling this throws.
        throw new UnsupportedOperationException("Should not get here");
    }

    /**
     * @return {@link BiometricPromptInfo} used to initialize biometric prompt
     */
    public BiometricPromptInfo getInitPromptInfo() {
        return mInitPromptInfo;
    }

    /**
     * Set the biometric prompt configuration parameters
     *
     * @param promptInfo  set of parameters used by the biometric prompt
     */
    public void setInitPromptInfo(BiometricPromptInfo promptInfo) {
        mInitPromptInfo = promptInfo;
    }

    /**
     * Adapter from FingerprintAuthenticateCallback events to a CryptographyListener; one is
     * created per decrypt or sign call and forwards each event it receives as exactly one listener
     * call.
     */
    private static class AuthenticateCallback implements FingerprintAuthenticateCallback {

        public AuthenticateCallback(CryptographyListener listener) {
            this.listener = listener;
        }

        @Override
        public void authenticateCancelled(CancelReason reason) {
            Log.e(TAG, "authenticateCancelled(): " + reason.name());
            listener.cryptographyCancel(reason.name());
        }

        @Override
        public void authenticateError(Error biometricError) {
            Log.e(TAG, "authenticateError(): " + biometricError.name());
            // Lockout errors get count 0 and every other error gets count 1; for example,
            // OS_LOCK_TEMPORARY yields ErrorHandlerImpl(48, 0, ...), while KEY_INVALIDATED yields
            // ErrorHandlerImpl(84, 1, ...).
            boolean canRetry = ! (Error.OS_LOCK_TEMPORARY == biometricError || Error.OS_LOCK_PERMANENT == biometricError);
            com.ts.common.api.core.Error handlerError = cryptographyProviderErrorToHostError(biometricError,
                    canRetry? 1 : 0);
            listener.cryptographyError(handlerError);
        }

        @Override
        public void authenticateError(Error biometricError, int failureCount) {
            Log.e(TAG, "authenticateError(): " + biometricError.name());
            // This overload passes the caller-supplied count straight through instead of deriving
            // it from the error type.
            com.ts.common.api.core.Error handlerError = cryptographyProviderErrorToHostError(biometricError, failureCount);
            listener.cryptographyError(handlerError);
        }

        @Override
        public void authenticationFailure(int triesLeft) {
            Log.e(TAG, "authenticationFailure()");
            // A single mismatch is reported as an error, not a cancel, and carries the remaining
            // tries.
            listener.cryptographyError(new ErrorHandlerImpl(81, triesLeft, "biometric mismatch", null));
        }

        @Override
        public void authenticationSuccess(String signedChallenge, KeyRolloverRequest rolloverRequest) {
            Log.d(TAG, "authenticationSuccess()");
            // The rollover request is dropped; only the produced string reaches the listener.
            listener.cryptographySuccess(signedChallenge);
        }

        public CryptographyProvider.CryptographyListener listener;

        /**
         * Maps each biometric error to a host error with its own code and message. Errors without
         * a case, such as GENERIC_ERROR or NO_PERMISSION_TO_USE_SENSOR, fall to the default
         * branch, which uses code 65535, puts the enum name in the message and leaves out
         * errorCount.
         */
        public static com.ts.common.api.core.Error cryptographyProviderErrorToHostError(Error biometricError,
            int errorCount) {
            switch (biometricError) {
                case NOT_SUPPORTED_ON_DEVICE:
                    return new ErrorHandlerImpl(49, errorCount, "biometrics authentication is disabled", null);
                case NO_ENROLLED_FINGERPRINTS:
                    return new ErrorHandlerImpl(80, errorCount, "biometrics not enrolled on device", null);
                case KEY_INVALIDATED:
                    return new ErrorHandlerImpl(84, errorCount, "encryption key was invalidated", null);
                case OS_LOCK_TEMPORARY:
                    return new ErrorHandlerImpl(48, errorCount, "system temporary lockout occurred", null);
                case OS_LOCK_PERMANENT:
                    return new ErrorHandlerImpl(47, errorCount, "system permanent lockout occurred", null);
                case ILLEGAL_ARGUMENT:
                    return new ErrorHandlerImpl(65534, errorCount, "invalid argument passed to biometric API", null);
                default:
                    return new ErrorHandlerImpl(65535, "an error occurred: " + biometricError.name(), null);
            }
        }
    }
}
