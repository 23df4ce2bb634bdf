package com.ts.common.internal.core.external_authenticators.device.native_bio;

import com.ts.common.internal.core.external_authenticators.device.DeviceAuthenticator;

/**
 * Interface for interaction with the biometric authenticator
 */
public interface BiometricAuthenticator extends DeviceAuthenticator {

    /**
     * Cancellation reason
     */
    enum CancelReason {
        /**
         * The name() of each reason is passed to CryptographyListener.cryptographyCancel, so
         * renaming a constant changes what listeners receive.
         */
        USER_INPUT,
        TIMEOUT,
    }

    /**
     * Errors at the biometric authenticator level
     */
    enum Error {
        /**
         * Each constant without its own case in AuthenticateCallback's mapping becomes the generic
         * 65535 host error.
         */
        NOT_SUPPORTED_ON_DEVICE,
        NO_PERMISSION_TO_USE_SENSOR,
        NO_ENROLLED_FINGERPRINTS,
        KEY_INVALIDATED,
        BAD_REGISTRATION_STATE,
        OS_LOCK_TEMPORARY,
        OS_LOCK_PERMANENT,
        ILLEGAL_ARGUMENT,
        GENERIC_ERROR,
        TOO_MANY_ATTEMPTS_ERROR,
    }

    /**
     * Exception thrown by the {@link BiometricAuthenticator}
     */
    class BiometricAuthenticatorException extends Exception {

        /**
         * The message embeds the enum name, e.g. "Biometric authenticator error: KEY_INVALIDATED".
         */
        public BiometricAuthenticatorException(Error error) {
            this(error, null);
        }

        public BiometricAuthenticatorException(Error error, Throwable cause) {
            super("Biometric authenticator error: " + error, cause);
            mError = error;
        }

        /**
         * decrypt and sign pass this value to authenticateError with a count of 1.
         */
        public Error mError;

        public Error getError() {
            return mError;
        }
    }

    /**
     * @return true if the biometric key was invalidated
     * @deprecated not supported by {@link BiometricCryptographyProvider}
     */
    @Deprecated
    boolean isInvalidated();

    /**
     * Indicates whether at least one biometric entry is enrolled on a device
     *
     * @return true if biometrics are enrolled
     */
    boolean isSystemEnrolled();
}
