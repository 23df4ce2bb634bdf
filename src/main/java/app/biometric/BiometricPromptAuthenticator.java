/*
 * Starts a cipher-bound biometric authentication and turns its events into route outcomes.
 * authenticate first creates a cipher from BiometricKeyStore. On Android P and later it builds a
 * system BiometricPrompt with the prompt's title, subtitle and a negative button; below P it uses
 * FingerprintManager instead. Both paths deliver events to one PromptListener. That inner listener
 * records status codes, shows messages in the fragment, and passes seeds to showResult. In
 * onComplete it maps the last code to an AuthenticationOutcome for the UiAuthController. The
 * static callState and errorState values are updated alongside those of the other classes.
 */
package app.biometric;

import android.content.Context;
import android.content.DialogInterface;
import android.hardware.biometrics.BiometricPrompt;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;

import app.auth.callback.BiometricKeyStore;
import app.auth.callback.StorageException;
import app.route.AuthenticationOutcome;
import app.session5.CipherSeed;

import lib.text.cipher.CharCipher;

import javax.crypto.Cipher;

public final class BiometricPromptAuthenticator {
    /**
     * Passed to each PromptListener as its AuthCallback base.
     */
    public final BiometricKeyStore cipherProvider;
    public final DeviceBiometricPrompt promptInfo;

    /**
     * Cloned before each use below, so CharCipher.transform works on a copy and this shared array
     * is left unchanged.
     */
    public static int[] errorCodes = {};

    // Counters that drive the opaque branch conditions
    public static int callState = 1;
    public static int errorState;

    public BiometricPromptAuthenticator(BiometricKeyStore provider, DeviceBiometricPrompt info) {
        this.cipherProvider = provider;
        this.promptInfo = info;
    }

    /**
     * Returns the same CancellationSignal it was given, so the caller can stop either the prompt
     * or the fingerprint scan through it.
     */
    public CancellationSignal authenticate(Context ctx, Handler handler, AuthUiCallbacks uiAuth, CancellationSignal cancelSignal) throws StorageException {
        PromptListener listener = new PromptListener(cipherProvider, uiAuth);
        // The cipher is created before the API level is checked, so both paths bind a cipher from
        // the same key store to the authentication.
        Cipher cipher = BiometricKeyStore.createCipher();
        // BiometricPrompt exists only from API 28 (P), so older devices take the
        // FingerprintManager path below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            BiometricCallback callback = new BiometricCallback(listener);
            // Wrapping the handler makes prompt callbacks and button clicks run on the handler's
            // looper.
            HandlerExecutor executor = new HandlerExecutor(handler);
            BiometricPrompt.Builder builder = new BiometricPrompt.Builder(ctx)
                    .setTitle(promptInfo.getTitle())
                    .setSubtitle(promptInfo.getSubtitle());
            // Without a next step, the negative button uses the prompt's cancel label and a
            // ConfirmClickListener. With one, the button shows the next step's name and the
            // listener's own onClick handles the press, which leads to onRetry.
            if (promptInfo.getNext() == null) {
                builder.setNegativeButton(promptInfo.getCancelLabel(), executor, new ConfirmClickListener(listener));
                // Sum identity: with callState 1, 1 + 71 = 72, so errorState becomes 72.
                int mix = (callState & 0x47) + (callState | 0x47);
                errorState = mix % 128;
            } else {
                int mix = (callState & 0x5d) + (callState | 0x5d);
                errorState = mix % 128;
                int cond = mix % 2;
                builder.setNegativeButton(promptInfo.getNext().getName(), executor, listener);
                int mix2 = errorState + 53;
                callState = mix2 % 128;
                int cond2 = mix2 % 2;
            }
            // BiometricPrompt needs a negative button set before build, which both branches above
            // guarantee; the CryptoObject ties the cipher to this authentication.
            builder.build().authenticate(new BiometricPrompt.CryptoObject(cipher), cancelSignal, executor, callback);
            int state = (callState & 0x33) + (callState | 0x33);
            errorState = state % 128;
            int cond3 = state % 2;
            return cancelSignal;
        }
        // Below P the fingerprint service is looked up, and it may be null on devices without
        // fingerprint support.
        FingerprintManager fpMgr = ctx.getSystemService(FingerprintManager.class);
        if (fpMgr == null) {
            // Decodes the exception message, two ints per block of four chars
            int[] encoded = {};
            int mix = callState + 59;
            errorState = mix % 128;
            char[] pair;
            char[] merged;
            int[] keyCopy;
            int offsetBase;
            if (mix % 2 == 0) {
                pair = new char[4];
                merged = new char[encoded.length << 1];
                keyCopy = errorCodes.clone();
                offsetBase = 0;
            } else {
                pair = new char[4];
                merged = new char[encoded.length + 1];
                keyCopy = errorCodes.clone();
                offsetBase = 1;
            }
            // Each step reads two ints and splits each into its high and low 16-bit halves, giving
            // four chars. CharCipher.transform rewrites them in place with the key copy, and they
            // are stored at twice the int offset.
            while (offsetBase < encoded.length) {
                pair[0] = (char) (encoded[offsetBase] >> 16);
                pair[1] = (char) encoded[offsetBase];
                pair[2] = (char) (encoded[offsetBase + 1] >> 16);
                pair[3] = (char) encoded[offsetBase + 1];
                CharCipher.transform(pair, keyCopy, false);
                int pos = offsetBase << 1;
                merged[pos] = pair[0];
                merged[pos + 1] = pair[1];
                merged[pos + 2] = pair[2];
                merged[pos + 3] = pair[3];
                offsetBase += 2;
            }
            // The exception text is taken from the first 39 chars of the decoded buffer.
            String message = new String(merged, 0, 39);
            int mixAgain = callState + 93;
            errorState = mixAgain % 128;
            if (mixAgain % 2 == 0) {
                throw new StorageException(message.intern());
            }
            throw null;
        }
        // The same listener is reused below P, wrapped in a FingerprintAuthCallback and run on the
        // given handler with flags 0.
        FingerprintAuthCallback authCallback = new FingerprintAuthCallback(listener);
        fpMgr.authenticate(new FingerprintManager.CryptoObject(cipher), cancelSignal, 0, authCallback, handler);
        return cancelSignal;
    }

    /**
     * A non-static inner class: it keeps the enclosing authenticator in outer to reach promptInfo
     * for the failure text. It is both the AuthCallback that receives results and the dialog click
     * listener.
     */
    final class PromptListener extends BiometricKeyStore.AuthCallback implements DialogInterface.OnClickListener {
        public static int listenerSeed;
        public static int listenerState = 1;
        public final AuthUiCallbacks callbacks;
        public BiometricPromptAuthenticator outer;
        /**
         * Last status code stored by showMessage, or 0 or 1 set by onResult; onComplete maps it to
         * an outcome.
         */
        public int resultCode;

        public PromptListener(BiometricKeyStore keyStore, AuthUiCallbacks callbacks) {
            super(keyStore);
            this.outer = BiometricPromptAuthenticator.this;
            this.callbacks = callbacks;
        }

        @Override
        public void showMessage(int code, String fallbackMsg) {
            int mix = listenerState + 125;
            listenerSeed = mix % 128;
            resultCode = code;
            if (mix % 2 != 0) {
                int len = ((Object[]) null).length;
            }
            String message = fallbackMsg;
            if (code == 100) {
                int seed = listenerSeed;
                int mix2 = (seed & 0x3b) + (seed | 0x3b);
                listenerState = mix2 % 128;
                int cond = mix2 % 2;
                return;
            }
            if (code == 101) {
                BiometricPromptAuthenticator owner = outer;
                int mix3 = (callState & 0x59) + (callState | 0x59);
                errorState = mix3 % 128;
                DeviceBiometricPrompt info = owner.promptInfo;
                if (mix3 % 2 != 0) {
                    int r = 6 / 0;
                }
                int mix4 = (errorState & 0x4f) + (errorState | 0x4f);
                callState = mix4 % 128;
                int cond2 = mix4 % 2;
                message = info.getFailedMessage();
            } else {
                int state = listenerState;
                int mix3 = ((state | 0x13) << 1) - (state ^ 0x13);
                listenerSeed = mix3 % 128;
            }
            FingerprintPromptFragment frag = ((UiAuthController) callbacks).dialogHost;
            // The listener runs on the background handler thread, so the fragment's text update is
            // posted to the UI thread through its activity.
            frag.getActivity().runOnUiThread(new ErrorMessageUpdater(frag, message));
            int mix5 = UiAuthController.uiState + 103;
            UiAuthController.uiSeed = mix5 % 128;
            if (mix5 % 2 != 0) {
                int len = ((Object[]) null).length;
            }
        }

        @Override
        public void onComplete(boolean success) {
            int state = listenerSeed + 84 - 1;
            listenerState = state % 128;
            int cond = state % 2;
            if (success) {
                int sub = listenerState;
                int mix = (sub & 0x37) + (sub | 0x37);
                listenerSeed = mix % 128;
                int parity = mix % 2;
                if (resultCode == 0) {
                    int sum = listenerState + 68 - 1;
                    listenerSeed = sum % 128;
                    int parity2 = sum % 2;
                    return;
                }
            }
            AuthenticationOutcome outcome;
            // For example, resultCode 3 maps to TIMEOUT and reaches showCode, while an unlisted
            // code such as 5 falls to FAILED.
            switch (resultCode) {
                case 1:
                case 2:
                case 4:
                case 8:
                case 12:
                    outcome = AuthenticationOutcome.UNAVAILABLE;
                    break;
                case 3:
                    outcome = AuthenticationOutcome.TIMEOUT;
                    break;
                case 7:
                case 9:
                    outcome = AuthenticationOutcome.LOCKED_OUT;
                    break;
                case 10: {
                    outcome = AuthenticationOutcome.CANCELED;
                    int mix = listenerState + 7;
                    listenerSeed = mix % 128;
                    break;
                }
                default: {
                    outcome = AuthenticationOutcome.FAILED;
                    int seed = listenerSeed;
                    int mix = ((seed | 0x6f) << 1) - (seed ^ 0x6f);
                    listenerState = mix % 128;
                    int parity = mix % 2;
                    break;
                }
            }
            // CANCELED goes to onNegativeClicked, which cancels the signal when the prompt has no
            // next step, instead of being passed through showCode.
            if (outcome == AuthenticationOutcome.CANCELED) {
                UiAuthController ui = (UiAuthController) callbacks;
                ui.onNegativeClicked();
                return;
            }
            UiAuthController ui2 = (UiAuthController) callbacks;
            // showCode passes the outcome and promptInfo to the route handler's update.
            ui2.showCode(outcome);
            int st = listenerState;
            int mix = (st & 0x25) + (st | 0x25);
            listenerSeed = mix % 128;
            if (mix % 2 != 0) {
                int r = 88 / 0;
            }
        }

        @Override
        public void onResult(CipherSeed seed) {
            int prev = listenerState;
            int mix = (prev ^ 0x31) + ((prev & 0x31) << 1);
            listenerSeed = mix % 128;
            if (mix % 2 != 0) {
                resultCode = 1;
            } else {
                resultCode = 0;
            }
            UiAuthController ui = (UiAuthController) callbacks;
            // showResult hands the seed, together with promptInfo, to the route handler's handle
            // method.
            ui.showResult(seed);
        }

        @Override
        public void onClick(DialogInterface dlg, int which) {
            int base = listenerSeed + 70 - 1;
            listenerState = base % 128;
            final UiAuthController ctrl = (UiAuthController) callbacks;
            if (base % 2 == 0) {
                ctrl.onRetry();
                int len = ((Object[]) null).length;
            } else {
                ctrl.onRetry();
            }
            int r8 = listenerState;
            int r = (r8 & 45) + (r8 | 45);
            listenerSeed = r % 128;
            int bit = r % 2;
        }

        /**
         * Static wrapper that calls the instance's inherited reportError between two updates of
         * the static values.
         */
        public static void reportError(PromptListener o) {
            int adjusted = listenerSeed + 124 - 1;
            listenerState = adjusted % 128;
            int r = adjusted % 2;
            o.reportError();
            int st = listenerState;
            int mix = (st & 57) + (st | 57);
            listenerSeed = mix % 128;
            if (mix % 2 != 0) {
                int junk = 36 / 0;
            }
        }

        /**
         * Static wrapper around the inherited report method, with the same update pattern as
         * reportError.
         */
        public static void report(PromptListener o, int code, CharSequence msg) {
            int val = listenerSeed;
            int mix = (val & 101) + (val | 101);
            listenerState = mix % 128;
            int bit = mix % 2;
            o.report(code, msg);
            int s = listenerSeed;
            int mix2 = (s & 83) + (s | 83);
            listenerState = mix2 % 128;
            if (mix2 % 2 == 0) {
                throw null;
            }
        }

        /**
         * Reached from BiometricCallback.onAuthenticationError; both branches forward the code and
         * message to the inherited reportStatus.
         */
        public static void reportStatus(PromptListener o, int code, CharSequence msg) {
            int seedVal = listenerSeed;
            int mix = (seedVal ^ 111) + ((seedVal & 111) << 1);
            listenerState = mix % 128;
            if (mix % 2 == 0) {
                o.reportStatus(code, msg);
                int r = ((Object[]) null).length;
            } else {
                o.reportStatus(code, msg);
            }
            int val = listenerSeed;
            int mix2 = (val ^ 11) + ((val & 11) << 1);
            listenerState = mix2 % 128;
            int bit = mix2 % 2;
        }
    }

    /**
     * Declares no methods, so callers that need behaviour cast the reference to UiAuthController.
     */
    public interface AuthUiCallbacks {
    }
}
