/*
 * Runs fingerprint-gated cryptography on the Marshmallow FingerprintManager API. Key generation
 * and plain encryption go straight to the injected Encryptor. Sign and decrypt first check
 * feature, permission and enrollment, then pair a keystore Signature or Cipher with a matching
 * callback. They route a CancellationSignal through the cancel delegate, show the prompt and start
 * authentication. Results arrive later in FingerprintCallback subclasses, which hide the prompt
 * and report success, failure, cancel or error to the caller's listener. Setup failures are mapped
 * to one error and reported at once on the calling thread.
 */
package com.ts.common.internal.core.external_authenticators.device.fingerprint;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.util.Pair;

import androidx.core.content.ContextCompat;

import com.ts.common.api.core.encryption.Encryptor;
import com.ts.common.internal.core.ErrorHandlerImpl;
import com.ts.common.internal.core.external_authenticators.FingerprintCryptographyProvider;
import com.ts.common.internal.core.external_authenticators.device.native_bio.BiometricAuthenticator;
import com.ts.common.internal.core.logger.Log;
import com.ts.mobile.sdk.FingerprintPromptControllerListener;

import java.security.Signature;

import javax.crypto.Cipher;

@TargetApi(android.os.Build.VERSION_CODES.M)
public class MarshmallowFingerprintCryptographyProvider extends FingerprintCryptographyProvider {

    public static final String TAG = Log.getLogTag(MarshmallowFingerprintCryptographyProvider.class);

    public Encryptor mEncryptor;
    public FingerprintManager mFingerManager;
    /**
     * Fixed at construction from service presence, permission and hardware; permission and
     * enrollment are checked again on every sign or decrypt.
     */
    public boolean mIsFeatureEnabled;
    /**
     * Construction-time switch that generateKeys ANDs with its per-call flag, so it can only turn
     * fingerprint protection off, never force it on.
     */
    public boolean mUseFingerprintProtection;

    public MarshmallowFingerprintCryptographyProvider(
            Context context,
            boolean useFingerprintProtection,
            Encryptor encryptor) {
        super(context);
        mEncryptor = encryptor;
        mUseFingerprintProtection = useFingerprintProtection;

        // A null service and a denied USE_FINGERPRINT permission both leave the feature disabled;
        // only when both pass does hardware detection decide.
        mFingerManager = (FingerprintManager) mContext.getSystemService(Context.FINGERPRINT_SERVICE);
        if (mFingerManager == null) {
            Log.e(TAG, "Fingerprint detection is not supported");
            mIsFeatureEnabled = false;
        } else if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.USE_FINGERPRINT)
                != PackageManager.PERMISSION_GRANTED) {
            Log.e(TAG, "Fingerprint permission is denied");
            mIsFeatureEnabled = false;
        } else {
            mIsFeatureEnabled = mFingerManager.isHardwareDetected();
        }
    }

    /**
     * Always throws IllegalStateException; sign reaches it when no key handle is given, and sign's
     * RuntimeException handler turns it into GENERIC_ERROR because the exception has no cause.
     */
    public Pair<FingerprintManager.CryptoObject, FingerprintManager.AuthenticationCallback>
            createLegacyCryptoAndAuthCallback(
                    byte[] challenge,
                    FingerprintAuthenticateCallback callback) {

        throw new IllegalStateException("Should not get here for: " +
                MarshmallowFingerprintCryptographyProvider.class.getSimpleName());
    }

    /** Decrypts the input challenge with the key pointed to by the handle, after fingerprint
     * authentication.
     *
     * @param keyHandle          handle of a key pair used for decryption.
     * @param challenge          challenge message to decrypt.
     * @param callback           callback to execute with success/failure/cancel/error as parameter.
     */
    @Override
    public void decrypt(
            String keyHandle,
            byte[] challenge,
            FingerprintAuthenticateCallback callback) {
        BiometricAuthenticator.Error error;
        try {
            // Checks run before any key is loaded, so an unsupported, unpermitted or unenrolled
            // device gets a specific error instead of a keystore failure.
            checkFeatureEnabledAndAvailable();
            Pair<FingerprintManager.CryptoObject, FingerprintManager.AuthenticationCallback> cryptoObjectAndCallback =
                    createDecryptAndAuthCallback(keyHandle, challenge, callback);

            CancellationSignal signal = new CancellationSignal();

            // The listener is registered before authentication starts so a cancel from the prompt
            // cancels this signal; clearing the implicit flag stops a rejected-finger marker from
            // an earlier attempt turning a real cancel into a failed attempt.
            mCancelDelegate.setInternalCancelListener(new FingerprintAuthCancelListener(signal));
            mCancelDelegate.setImplicitCancel(false);

            showFingerprintDialog();

            mFingerManager.authenticate(
                    cryptoObjectAndCallback.first,
                    signal,
                    0,
                    cryptoObjectAndCallback.second,
                    null);
            // Returning here skips the shared error report below; from now on results come only
            // through the callback.
            return;
        } catch (BiometricAuthenticator.BiometricAuthenticatorException e) {
            error = e.getError();
        } catch (SecurityException e) {
            Log.e(TAG, "Caught security exception", e);
            error = BiometricAuthenticator.Error.NO_PERMISSION_TO_USE_SENSOR;
        } catch (RuntimeException e) {
            Log.e(TAG, "Caught runtime exception", e);
            // A cause of KeyPermanentlyInvalidatedException, thrown when the keystore key can no
            // longer be used, becomes KEY_INVALIDATED; any other runtime failure is GENERIC_ERROR.
            if (e.getCause() != null &&
                    (e.getCause() instanceof KeyPermanentlyInvalidatedException)) {
                error = BiometricAuthenticator.Error.KEY_INVALIDATED;
            } else {
                error = BiometricAuthenticator.Error.GENERIC_ERROR;
            }
        }
        // Single exit for every setup failure caught above, reported with the same type argument
        // in each case.
        callback.authenticateError(
                error, 1);
    }

    @Override
    public String encrypt(String alias, byte[] message) {
        // No fingerprint prompt is involved; encryption uses the public key only.
        return mEncryptor.encryptWithReEncodedPublicKey(alias, message);
    }

    @Override
    public void generateKeys(String alias, Encryptor.GenerateKeysListener listener,
            boolean useFingerprintProtection, boolean throwOnExistingKey) {
        // Enrollment is checked first so the listener gets an ErrorHandlerImpl failure instead of
        // a key being created on a device with no fingerprints.
        if (!isSystemEnrolled()) {
            Log.e(TAG, "No registered fingerprint!");
            listener.onKeyGenerationFailure(new ErrorHandlerImpl(
                    80,
                    "fingerprint not enrolled on device", null));
        } else {
            // Protection is applied only when both flags are true; constructed with false and
            // called with true, the key is generated without it.
            mEncryptor.generateKeys(alias, listener,
                    mUseFingerprintProtection && useFingerprintProtection, throwOnExistingKey);
        }
    }

    @Override
    public boolean isSupported() {
        return mIsFeatureEnabled;
    }

    @Override
    public boolean isSystemEnrolled() {
        // Permission is rechecked on each call, and a null manager gives false rather than an
        // exception.
        if (ContextCompat.checkSelfPermission(
                mContext, Manifest.permission.USE_FINGERPRINT)
                    == PackageManager.PERMISSION_GRANTED) {
            return mFingerManager != null && mFingerManager.hasEnrolledFingerprints();
        } else {
            Log.e(TAG, "Fingerprint permission is denied");
            return false;
        }
    }

    /** Signs the input challenge with the key pointed to by the handle, after fingerprint
     * authentication.
     *
     * @param keyHandle          handle of a key pair used for signing; without one the legacy
     *                           path is taken.
     * @param challenge          challenge message to sign.
     * @param callback           callback to execute with success/failure/cancel/error as parameter.
     */
    @Override
    public void sign(
            String keyHandle,
            byte[] challenge,
            FingerprintAuthenticateCallback callback) {
        BiometricAuthenticator.Error error;
        try {
            checkFeatureEnabledAndAvailable();
            Pair<FingerprintManager.CryptoObject, FingerprintManager.AuthenticationCallback>
                    cryptoObjectAndCallback;
            // A non-null handle selects signature authentication; null takes the legacy path,
            // which ends in GENERIC_ERROR as described above.
            if(keyHandle != null) {
                cryptoObjectAndCallback = createSignAndAuthCallback(
                        keyHandle, challenge, callback);
            } else {
                cryptoObjectAndCallback = createLegacyCryptoAndAuthCallback(challenge, callback);
            }

            // Setup mirrors decrypt: a fresh signal per attempt, cancel listener and implicit flag
            // reset, then prompt and authenticate.
            CancellationSignal signal = new CancellationSignal();

            mCancelDelegate.setInternalCancelListener(new FingerprintAuthCancelListener(signal));
            mCancelDelegate.setImplicitCancel(false);

            showFingerprintDialog();

            mFingerManager.authenticate(
                    cryptoObjectAndCallback.first,
                    signal,
                    0,
                    cryptoObjectAndCallback.second,
                    null);
            return;
        } catch (BiometricAuthenticator.BiometricAuthenticatorException e) {
            error = e.getError();
        } catch (SecurityException e) {
            Log.e(TAG, "Caught security exception", e);
            error = BiometricAuthenticator.Error.NO_PERMISSION_TO_USE_SENSOR;
        } catch (RuntimeException e) {
            Log.e(TAG, "Caught runtime exception", e);
            if (e.getCause() != null &&
                    (e.getCause() instanceof KeyPermanentlyInvalidatedException)) {
                error = BiometricAuthenticator.Error.KEY_INVALIDATED;
            } else {
                error = BiometricAuthenticator.Error.GENERIC_ERROR;
            }
        }
        callback.authenticateError(
                error, 1);
    }

    /**
     * The checks run in a fixed order and the first one that fails decides the error; a disabled
     * feature with no enrolled fingerprints reports NOT_SUPPORTED_ON_DEVICE. mFingerManager is
     * non-null past the first check, because a null manager always leaves the feature disabled.
     */
    public void checkFeatureEnabledAndAvailable()
            throws BiometricAuthenticator.BiometricAuthenticatorException {
        if (!mIsFeatureEnabled) {
            Log.e(TAG, "Not enabled feature invoked!");
            throw new BiometricAuthenticator.BiometricAuthenticatorException(
                    BiometricAuthenticator.Error.NOT_SUPPORTED_ON_DEVICE, null);
        }

        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.USE_FINGERPRINT)
                != PackageManager.PERMISSION_GRANTED) {
            Log.e(TAG, "Fingerprint permission is denied");
            throw new BiometricAuthenticator.BiometricAuthenticatorException(
                    BiometricAuthenticator.Error.NO_PERMISSION_TO_USE_SENSOR, null);
        }

        if (!mFingerManager.hasEnrolledFingerprints()) {
            Log.e(TAG, "No registered fingerprint!");
            throw new BiometricAuthenticator.BiometricAuthenticatorException(
                    BiometricAuthenticator.Error.NO_ENROLLED_FINGERPRINTS, null);
        }
    }

    /**
     * Holds only the signal, so the prompt controller can cancel the pending authentication
     * without reaching the provider.
     */
    private static class FingerprintAuthCancelListener
            implements FingerprintPromptControllerListener {

        public CancellationSignal mSignal;

        public FingerprintAuthCancelListener(CancellationSignal signal) {
            mSignal = signal;
        }

        @Override
        public void onCancel() {
            Log.d(TAG, "Prompt controller cancelled");
            // The isCanceled guard makes repeated cancels from the prompt harmless.
            if (!mSignal.isCanceled()) {
                mSignal.cancel();
            }
        }
    }

    /**
     * Non-static so subclasses can use the provider's cancel delegate, prompt controller and
     * Encryptor; subclasses supply only onAuthenticationSucceeded.
     */
    abstract class FingerprintCallback
            extends FingerprintManager.AuthenticationCallback {

        public FingerprintAuthenticateCallback mListener;
        public byte[] mChallenge;
        /**
         * Set by the first error so each attempt reports at most one terminal error or cancel;
         * rejected fingers in onAuthenticationFailed do not set it.
         */
        public boolean mTriggered = false;

        public FingerprintCallback(
                FingerprintAuthenticateCallback listener,
                byte[] challenge) {
            mListener = listener;
            mChallenge = challenge;
        }

        @Override
        public void onAuthenticationError(int errorCode, CharSequence message) {
            Log.e(TAG, "onAuthenticationError(): " + message);

            // Later error callbacks for the same attempt are logged above and then dropped.
            if (mTriggered) {
                return;
            }
            mTriggered = true;

            switch(errorCode) {
                case FingerprintManager.FINGERPRINT_ERROR_CANCELED:
                case FingerprintManager.FINGERPRINT_ERROR_USER_CANCELED:
                    // An implicit cancel follows a rejected finger and is reported as a failed attempt.
                    if (mCancelDelegate.isImplicitCancel()) {
                        // Only a cancel tagged with InvalidFingerCancelContext reports a failed
                        // attempt; any other implicit cancel ends silently with no report.
                        if (mCancelDelegate.getCancelContext() instanceof InvalidFingerCancelContext) {
                            Log.d(TAG, "reporting authentication failure");
                            mListener.authenticationFailure(1);
                            hintBadFingerprint();
                        }
                        break;
                    }
                    // An explicit cancel hides the prompt and reports a user-input cancel.
                    mPromptController.hide();
                    reportCancel(BiometricAuthenticator.CancelReason.USER_INPUT);
                    break;
                case FingerprintManager.FINGERPRINT_ERROR_TIMEOUT:
                    mPromptController.hide();
                    reportCancel(BiometricAuthenticator.CancelReason.TIMEOUT);
                    break;
                case FingerprintManager.FINGERPRINT_ERROR_LOCKOUT:
                case FingerprintManager.FINGERPRINT_ERROR_LOCKOUT_PERMANENT:

                    // Lockout is either reported at once as a temporary or permanent OS lock, or a
                    // too-many-attempts dialog is shown, and TOO_MANY_ATTEMPTS_ERROR is reported
                    // only when that dialog is cancelled.
                    if (mPromptController.shouldReportOsLockAsSpecificError()) {
                        BiometricAuthenticator.Error error;
                        if (FingerprintManager.FINGERPRINT_ERROR_LOCKOUT == errorCode) {
                            error = BiometricAuthenticator.Error.OS_LOCK_TEMPORARY;
                        } else {
                            error = BiometricAuthenticator.Error.OS_LOCK_PERMANENT;
                        }
                        reportError(error, 0);
                    } else {
                        // Replaces the listener that cancelled the signal, since authentication
                        // has already ended, so dismissing the dialog now triggers the error
                        // report.
                        mCancelDelegate.setInternalCancelListener(new FingerprintPromptControllerListener() {

                            @Override
                            public void onCancel() {
                                reportError(BiometricAuthenticator.Error.TOO_MANY_ATTEMPTS_ERROR,
                                        1);
                            }
                        });
                        showTooManyAttemptsDialog();
                    }
                    break;
                // Any other error code, including hardware and vendor codes, is reported as
                // GENERIC_ERROR.
                default:
                    Log.w(TAG, "Unhandled error code: " + errorCode);
                    reportError(BiometricAuthenticator.Error.GENERIC_ERROR,
                            1);
            }
        }

        @Override
        public void onAuthenticationFailed() {
            Log.i(TAG, "onAuthenticationFailed()");
            // A rejected finger marks the next cancel as implicit with InvalidFingerCancelContext
            // and cancels through the delegate, so onAuthenticationError reports a failed attempt
            // rather than a user cancel.
            mCancelDelegate.setImplicitCancel(true, new InvalidFingerCancelContext());
            mCancelDelegate.onCancel();
            mPromptController.hide();
        }

        @Override
        public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
            Log.i(TAG, "onAuthenticationHelp(): " + helpString);
            // The system's guidance text, such as a partial or dirty read, is passed to the prompt
            // as a hint and does not end the attempt.
            updateHintText(helpString);
        }

        private void reportCancel(BiometricAuthenticator.CancelReason reason) {
            mListener.authenticateCancelled(reason);
        }

        private void reportError(BiometricAuthenticator.Error error, int type) {
            mListener.authenticateError(
                    error,
                    type);
        }

        /**
         * Marker type only; its class, checked with instanceof, tells a rejected-finger cancel
         * apart from other implicit cancels.
         */
        private final class InvalidFingerCancelContext implements
                PromptControllerCancelDelegate.CancelContext {}
    }

    private class SignatureAuthenticateFingerprintCallback extends FingerprintCallback {

        public SignatureAuthenticateFingerprintCallback(
                FingerprintAuthenticateCallback listener,
                byte[] challenge) {
            super(listener, challenge);
        }

        @Override
        public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
            Log.d(TAG, "onAuthenticationSucceeded()");
            // The prompt is hidden before the crypto work so it closes even if signing throws.
            mPromptController.hide();
            try {
                // The Signature in the CryptoObject is usable only because authentication
                // succeeded; any Throwable while signing is treated as an invalidated key.
                Signature signature = result.getCryptoObject().getSignature();
                String reEncodedChallenge =
                        mEncryptor.signWithSignature(signature, mChallenge);
                mListener.authenticationSuccess(
                        reEncodedChallenge,
                        null);
            } catch (Throwable t) {
                Log.e(TAG, "Failed to sign challenge, treat as key invalidation", t);
                mListener.authenticateError(
                        BiometricAuthenticator.Error.KEY_INVALIDATED,
                        1);
            }
        }
    }

    private class DecryptionAuthenticateFingerprintCallback extends FingerprintCallback {

        public DecryptionAuthenticateFingerprintCallback(
                FingerprintAuthenticateCallback listener,
                byte[] challenge) {
            super(listener, challenge);
        }

        @Override
        public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
            Log.d(TAG, "onAuthenticationSucceeded()");
            mPromptController.hide();
            try {
                // Same pattern as signing: the authenticated Cipher decrypts the stored challenge,
                // and any Throwable is reported as KEY_INVALIDATED.
                Cipher cipher = result.getCryptoObject().getCipher();
                String decryptedChallenge =
                        mEncryptor.decryptRSA(cipher, mChallenge);
                mListener.authenticationSuccess(
                        decryptedChallenge,
                        null);
            } catch (Throwable t) {
                Log.e(TAG, "Failed to decrypt challenge, treat as key invalidation", t);
                mListener.authenticateError(
                        BiometricAuthenticator.Error.KEY_INVALIDATED,
                        1);
            }
        }
    }

    /**
     * Pairs an RSA decryption Cipher for the key with a decryption callback holding the challenge,
     * so the Cipher the system unlocks is the one the callback uses.
     */
    private Pair<FingerprintManager.CryptoObject, FingerprintManager.AuthenticationCallback>
            createDecryptAndAuthCallback(
                String keyHandle,
                byte[] challenge,
                FingerprintAuthenticateCallback callback) {
        Log.d(TAG, "Using decryption based authentication");
        // Failures loading the cipher surface as runtime exceptions and are mapped by decrypt's
        // handlers, including the KEY_INVALIDATED case.
        Cipher cipher = mEncryptor.getRSADecryptCipher(keyHandle);
        return new Pair<>(
                new FingerprintManager.CryptoObject(cipher),
                new DecryptionAuthenticateFingerprintCallback(callback, challenge));
    }

    private Pair<FingerprintManager.CryptoObject, FingerprintManager.AuthenticationCallback>
            createSignAndAuthCallback(
                    String keyHandle,
                    byte[] challenge,
                    FingerprintAuthenticateCallback callback) {
        Log.d(TAG, "Using signature based authentication");
        // The signature path of the same pairing: the loaded Signature and a callback that signs
        // the challenge once the user authenticates.
        Signature signature = mEncryptor.loadSignature(keyHandle);
        return new Pair<>(
                new FingerprintManager.CryptoObject(signature),
                new SignatureAuthenticateFingerprintCallback(callback, challenge));
    }
}
