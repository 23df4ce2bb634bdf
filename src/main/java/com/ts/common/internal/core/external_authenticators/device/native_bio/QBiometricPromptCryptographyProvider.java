/*
 * Performs decryption and signing gated by the platform BiometricPrompt, binding a keystore Cipher
 * or Signature for the tagged key into a CryptoObject that becomes usable once the user
 * authenticates. decrypt and sign check support and permission, build the crypto object with a
 * matching callback, and store a fresh CancellationSignal that cancel() later uses. They then
 * build the prompt from the base class's prompt info and start authentication on the main
 * executor. The callback classes count failed attempts, forward only the first error, and on
 * success hand the unlocked Cipher or Signature to the Encryptor. Failures raised before the
 * prompt appears are mapped to Error values and sent to the listener directly.
 */
package com.ts.common.internal.core.external_authenticators.device.native_bio;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.os.CancellationSignal;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.util.Pair;

import androidx.core.content.ContextCompat;

import com.ts.common.api.core.encryption.Encryptor;
import com.ts.common.internal.core.ErrorHandlerImpl;
import com.ts.common.internal.core.external_authenticators.device.fingerprint.FingerprintAuthenticateCallback;
import com.ts.common.internal.core.logger.Log;
import com.ts.mobile.sdkhost.BiometricPromptInfo;

import java.security.Signature;
import java.util.Locale;

import javax.crypto.Cipher;

/**
 * Cryptography provider based on the Android {@link BiometricPrompt}.
 * Used to provide decryption and signing capabilities with biometric authentication using crypto objects
 */
@TargetApi(Build.VERSION_CODES.Q)
public class QBiometricPromptCryptographyProvider extends BiometricCryptographyProvider {

    public static final String TAG = Log.getLogTag(QBiometricPromptCryptographyProvider.class);

    /**
     * Shared handling of prompt outcomes, with subclasses adding onAuthenticationSucceeded; one
     * instance is made per decrypt or sign call, so mTriggered and mFailureCount are per
     * operation.
     */
    protected abstract class BiometricCallback extends BiometricPrompt.AuthenticationCallback {
        public byte[] mChallenge;

        public BiometricCallback(FingerprintAuthenticateCallback listener, byte[] challenge) {
            mListener = listener;
            mChallenge = challenge;
        }

        @Override
        public void onAuthenticationError(int errorCode, CharSequence errString) {
            Log.e(TAG, "onAuthenticationError(): " + errString);
            // Only the first error reaches the listener; any later error delivered to this
            // callback is dropped.
            if (mTriggered) {
                return;
            }
            mTriggered = true;

            switch (errorCode) {
                case BiometricPrompt.BIOMETRIC_ERROR_CANCELED:
                    // This case is only logged: the listener gets no callback, yet mTriggered is
                    // already set, so later errors are dropped as well.
                    Log.d(TAG, "operation internally cancelled");
                    break;
                case BiometricPrompt.BIOMETRIC_ERROR_TIMEOUT: {
                    reportCancel(CancelReason.TIMEOUT);
                    break;
                }
                case BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT:
                case  BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT_PERMANENT: {
                    // The lockout itself counts as one more failure; for example, after two
                    // onAuthenticationFailed calls a temporary lockout is reported as
                    // authenticateError(OS_LOCK_TEMPORARY, 3).
                    mFailureCount++;
                    reportError(BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT == errorCode?
                        Error.OS_LOCK_TEMPORARY : Error.OS_LOCK_PERMANENT);
                    break;
                }
                case BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED:
                    reportCancel(CancelReason.USER_INPUT);
                    break;
                // Any other platform code becomes GENERIC_ERROR, carrying the current failure
                // count.
                default:
                    Log.w(TAG, String.format(Locale.US,"Unhandled error: %s (%d) ", errString, errorCode));
                    reportError(Error.GENERIC_ERROR);
                    break;
            }
        }

        @Override
        public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
            Log.i(TAG, "onAuthenticationHelp(): " + helpString);
        }

        @Override
        public void onAuthenticationFailed() {
            Log.i(TAG, "onAuthenticationFailed()");
            // A rejected biometric only bumps the counter; the listener hears nothing until an
            // error or a success arrives.
            mFailureCount++;
        }

        public boolean mTriggered = false;
        /**
         * Counts rejected attempts plus lockouts for this prompt and is passed as the count on
         * every error reported through reportError.
         */
        public int mFailureCount = 0;
        public FingerprintAuthenticateCallback mListener;

        private void reportError(Error error) {
            mListener.authenticateError(error, mFailureCount);
        }

        private void reportCancel(CancelReason reason) {
            mListener.authenticateCancelled(reason);
        }
    }

    /**
     * On success, decrypts the stored challenge with the Cipher that authentication unlocked.
     */
    private class DecryptionAuthenticateBiometricCallback extends BiometricCallback {

        public DecryptionAuthenticateBiometricCallback(FingerprintAuthenticateCallback listener,
                                                       byte[] challenge) {
            super(listener, challenge);
        }

        @Override
        public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
            Log.d(TAG, "onAuthenticationSucceeded()");

            try {
                // The cipher comes back in the result's CryptoObject, the same object that was
                // passed to authenticate.
                Cipher cipher = result.getCryptoObject().getCipher();
                String encoded = mEncryptor.decryptRSA(cipher, mChallenge);
                mListener.authenticationSuccess(encoded, null);
            }
            catch (Throwable error) {
                // Any failure at this stage, whatever its type, is reported as KEY_INVALIDATED
                // with count 1 rather than as a generic error.
                Log.e(TAG, "Failed to decrypt challenge, treat as key invalidation", error);
                mListener.authenticateError(Error.KEY_INVALIDATED, 1);
            }
        }
    }

    /**
     * Same flow as decryption, but the challenge is signed with the unlocked Signature.
     */
    private class SignatureAuthenticateBiometricCallback extends BiometricCallback {

        public SignatureAuthenticateBiometricCallback(FingerprintAuthenticateCallback listener,
                                                      byte[] challenge) {
            super(listener, challenge);
        }

        @Override
        public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
            Log.d(TAG, "onAuthenticationSucceeded()");

            try {
                Signature signature = result.getCryptoObject().getSignature();
                String encoded = mEncryptor.signWithSignature(signature, mChallenge);
                mListener.authenticationSuccess(encoded, null);
            }
            catch (Throwable error) {
                Log.e(TAG, "Failed to sign challenge, treat as key invalidation", error);
                mListener.authenticateError(Error.KEY_INVALIDATED, 1);
            }
        }
    }

    public BiometricManager mBiometricManager;
    public BiometricPrompt mBiometricPrompt;
    /**
     * Replaced on every decrypt or sign, so cancel() acts only on the latest operation.
     */
    public CancellationSignal mCancellationSignal;
    public Encryptor mEncryptor;

    /**
     * Combined with the caller's flag in generateKeys; keys are bio-protected only when both are
     * true.
     */
    public boolean mUseBioProtection;
    /**
     * False when the system returned no biometric service; isSupported then returns early without
     * touching mBiometricManager.
     */
    public boolean mIsFeatureEnabled;

    public QBiometricPromptCryptographyProvider(Context context, boolean useBioProtection, Encryptor encryptor) {
        super(context);
        mEncryptor = encryptor;
        mUseBioProtection = useBioProtection;
        // getSystemService can return null when the service is absent; that is recorded in
        // mIsFeatureEnabled instead of failing here.
        mBiometricManager = (BiometricManager) mContext.getSystemService(Context.BIOMETRIC_SERVICE);
        if (mBiometricManager == null) {
            Log.e(TAG, "Biometric authentication is not supported");
            mIsFeatureEnabled = false;
        }
        else {
            mIsFeatureEnabled = true;
        }
    }

    private void checkFeatureEnabledAndAvailable() throws BiometricAuthenticatorException {
        // A missing service, missing hardware and a denied permission all surface as
        // NO_PERMISSION_TO_USE_SENSOR.
        if (! isSupported()) {
            Log.e(TAG, "Biometrics is not supported or permission is denied");
            throw new BiometricAuthenticatorException(Error.NO_PERMISSION_TO_USE_SENSOR);
        }
    }

    /**
     * Create biometric prompt and populate it with the data
     */
    private void createBiometricPrompt(BiometricPrompt.AuthenticationCallback authenticationCallback) {
        // The prompt info from setInitPromptInfo is required here; if it is null, the resulting
        // NullPointerException is caught by decrypt or sign and reported as GENERIC_ERROR with
        // count 1.
        BiometricPromptInfo info = getInitPromptInfo();
        String subtitle = info.getLocalizedSubtitle();
        String description = info.getLocalizedPrompt();

        BiometricPrompt.Builder promptBuilder = new BiometricPrompt.Builder(mContext);
        promptBuilder.setConfirmationRequired(true);
        // A device PIN, pattern or password is not offered as an alternative to the biometric.
        promptBuilder.setDeviceCredentialAllowed(false);

        // Subtitle and description are optional, but the title and cancel button are always
        // passed, because the platform builder requires both.
        if (subtitle != null) {
            promptBuilder.setSubtitle(subtitle);
        }

        if (description != null) {
            promptBuilder.setDescription(description);
        }

        promptBuilder.setTitle(info.getLocalizedTitle());
        promptBuilder.setNegativeButton(info.getCancelButtonTitle(),
                mContext.getMainExecutor(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The cancel button is routed into the same callback as a USER_CANCELED error, so
                // it reports CancelReason.USER_INPUT and trips the one-shot guard.
                authenticationCallback.onAuthenticationError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED,
                    "Cancel button clicked");
            }
        });

        promptBuilder.setConfirmationRequired(true);
        mBiometricPrompt = promptBuilder.build();
    }

    private Pair<BiometricPrompt.CryptoObject, BiometricPrompt.AuthenticationCallback> createCipherAndAuthCallback(
            final String tag, final byte[] encoded, final FingerprintAuthenticateCallback listener) {
        Log.d(TAG, "Using decryption based authentication");
        Cipher cipher = mEncryptor.getRSADecryptCipher(tag);
        return new Pair<>(new BiometricPrompt.CryptoObject(cipher),
                new DecryptionAuthenticateBiometricCallback(listener, encoded));
    }

    private Pair<BiometricPrompt.CryptoObject, BiometricPrompt.AuthenticationCallback> createSignatureAndAuthCallback(
            final String tag, final byte[] encoded, final FingerprintAuthenticateCallback listener) {
        Log.d(TAG, "Using signature based authentication");
        Signature signature = mEncryptor.loadSignature(tag);
        return new Pair<>(new BiometricPrompt.CryptoObject(signature),
                new SignatureAuthenticateBiometricCallback(listener, encoded));
    }

    @Override
    public void cancel(boolean silent) {
        Log.d(TAG, "cancellation is requested");
        // Does nothing when no operation has started or when the signal is already cancelled.
        if (mCancellationSignal != null && !mCancellationSignal.isCanceled()) {
            mCancellationSignal.cancel();
        }
    }

    @Override
    public String encrypt(String tag, byte[] raw) {
        // No prompt is shown for encryption; the Encryptor does the work directly.
        return mEncryptor.encryptWithReEncodedPublicKey(tag, raw);
    }

    @Override
    public void decrypt(final String tag,
                        final byte[] encoded,
                        final FingerprintAuthenticateCallback listener) {
        try {
            // The order matters: support is checked first, the CryptoObject is built before the
            // prompt, and the new signal is stored before authenticate so that cancel() can reach
            // this operation.
            checkFeatureEnabledAndAvailable();
            Pair<BiometricPrompt.CryptoObject, BiometricPrompt.AuthenticationCallback> crypto =
                    createCipherAndAuthCallback(tag, encoded, listener);

            mCancellationSignal = new CancellationSignal();
            createBiometricPrompt(crypto.second);
            // Results arrive later on the main thread through crypto.second; this method returns
            // as soon as the prompt starts.
            mBiometricPrompt.authenticate(crypto.first, mCancellationSignal,
                    mContext.getMainExecutor(), crypto.second);
        }
        catch (BiometricAuthenticatorException e) {
            listener.authenticateError(e.getError(), 1);
        }
        catch (SecurityException e) {
            // SecurityException is caught before RuntimeException, its supertype, so permission
            // problems map to NO_PERMISSION_TO_USE_SENSOR.
            Log.e(TAG, "Caught security exception", e);
            listener.authenticateError(Error.NO_PERMISSION_TO_USE_SENSOR, 1);
        }
        catch (RuntimeException rex) {
            Log.e(TAG, "Caught runtime exception", rex);
            Error error;
            // The cause is checked first, so an IllegalArgumentException caused by
            // KeyPermanentlyInvalidatedException still reports KEY_INVALIDATED. A plain
            // IllegalArgumentException, such as one from the prompt builder, reports
            // ILLEGAL_ARGUMENT with count 0, and anything else reports GENERIC_ERROR with count 1.
            if (null != rex.getCause() && rex.getCause() instanceof KeyPermanentlyInvalidatedException) {
                error = Error.KEY_INVALIDATED;
            }
            else if (rex instanceof IllegalArgumentException) {
                listener.authenticateError(Error.ILLEGAL_ARGUMENT, 0);
                return;
            }
            else {
                error = Error.GENERIC_ERROR;
            }
            listener.authenticateError(error, 1);
        }
    }

    @Override
    public void sign(final String tag,
                     final byte[] encoded,
                     final FingerprintAuthenticateCallback listener) {
        try {
            // Same steps and error mapping as decrypt, using a Signature loaded for the tag
            // instead of a Cipher.
            checkFeatureEnabledAndAvailable();
            Pair<BiometricPrompt.CryptoObject, BiometricPrompt.AuthenticationCallback> signature =
                    createSignatureAndAuthCallback(tag, encoded, listener);

            mCancellationSignal = new CancellationSignal();
            createBiometricPrompt(signature.second);
            mBiometricPrompt.authenticate(signature.first, mCancellationSignal,
                    mContext.getMainExecutor(), signature.second);
        }
        catch (BiometricAuthenticatorException e) {
            listener.authenticateError(e.getError(), 1);
        }
        catch (SecurityException e) {
            Log.e(TAG, "Caught security exception", e);
            listener.authenticateError(Error.NO_PERMISSION_TO_USE_SENSOR, 1);
        }
        catch (RuntimeException rex) {
            Log.e(TAG, "Caught runtime exception", rex);
            Error error;
            if (null != rex.getCause() && rex.getCause() instanceof KeyPermanentlyInvalidatedException) {
                error = Error.KEY_INVALIDATED;
            }
            else if (rex instanceof IllegalArgumentException) {
                listener.authenticateError(Error.ILLEGAL_ARGUMENT, 0);
                return;
            }
            else {
                error = Error.GENERIC_ERROR;
            }
            listener.authenticateError(error, 1);
        }
    }

    @Override
    public void generateKeys(final String tag,
                             final Encryptor.GenerateKeysListener listener,
                             final boolean bioProtectedRequired,
                             final boolean allowFallbackToPassword) {
        // Key generation is refused when no biometric is enrolled, reported with code 80 before
        // the Encryptor is called.
        if (! isSystemEnrolled()) {
            Log.e(TAG, "No registered biometrics!");
            listener.onKeyGenerationFailure(new ErrorHandlerImpl(80,
                    "biometrics not enrolled on device", null));
            return;
        }
        // For example, mUseBioProtection false with bioProtectedRequired true yields keys without
        // bio protection.
        mEncryptor.generateKeys(tag, listener, mUseBioProtection && bioProtectedRequired,
                allowFallbackToPassword);
    }

    @Override
    public boolean isSupported() {
        // Returns before mBiometricManager is used, since that field is null whenever this flag is
        // false.
        if (! mIsFeatureEnabled) {
            return false;
        }

        int result = ContextCompat.checkSelfPermission(mContext, Manifest.permission.USE_BIOMETRIC);
        if (PackageManager.PERMISSION_GRANTED != result) {
            return false;
        }

        // The result of the first query is not used
        mBiometricManager.canAuthenticate();
        // Supported means the result is neither HW_UNAVAILABLE nor NO_HARDWARE, so a NONE_ENROLLED
        // result still counts as supported and enrollment is left to isSystemEnrolled; each
        // comparison queries canAuthenticate again.
        return BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE != mBiometricManager.canAuthenticate()
                && BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE != mBiometricManager.canAuthenticate();
    }

    @Override
    public boolean isSystemEnrolled() {
        // Checks only permission and enrollment: any canAuthenticate result other than
        // NONE_ENROLLED, missing hardware included, counts as enrolled, and a null manager counts
        // as not enrolled.
        int result = ContextCompat.checkSelfPermission(mContext, Manifest.permission.USE_BIOMETRIC);
        if (result != PackageManager.PERMISSION_GRANTED) {
            Log.e(TAG, "Biometrics permission is denied");
            return false;
        }
        return mBiometricManager != null
                && BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED != mBiometricManager.canAuthenticate();
    }
}
