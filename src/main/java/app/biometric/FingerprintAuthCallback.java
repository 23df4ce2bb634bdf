/*
 * Passes platform fingerprint events on to the prompt listener. Error and help events are
 * forwarded with their id and text as received, and a failed match is reported with no detail. A
 * successful match hands the Cipher from the result's CryptoObject to the listener. Each callback
 * also advances the static counters authIndex and authCounter and PromptListener.listenerSeed,
 * keeping each in 0..127.
 */
package app.biometric;

import android.hardware.fingerprint.FingerprintManager;

import app.auth.callback.BiometricKeyStore;
import app.biometric.BiometricPromptAuthenticator.PromptListener;

import javax.crypto.Cipher;

public final class FingerprintAuthCallback extends FingerprintManager.AuthenticationCallback {
    /**
     * authIndex and authCounter are static, so every instance shares them; they steer branch
     * choices only and never reach the listener.
     */
    public static int authIndex;
    public static int authCounter = 1;
    public PromptListener listener;

    public FingerprintAuthCallback(PromptListener promptListener) {
        this.listener = promptListener;
    }

    @Override
    public final void onAuthenticationError(int errMsgId, CharSequence errString) {
        int counter = authCounter;
        int odd = 73;
        // (c & 0x49) + (c | 0x49) equals c + 73; from the initial authCounter 1 this gives 74, so
        // authIndex becomes 74.
        int hash = (counter & 0x49) + (counter | 0x49);
        authIndex = hash % 128;
        int parity = hash % 2;
        BiometricKeyStore.AuthCallback callback = this.listener;
        int state = PromptListener.listenerState;
        int hash2 = (state ^ 0xd) + ((state & 0xd) << 1);
        PromptListener.listenerSeed = hash2 % 128;
        int parity2 = hash2 % 2;
        // The listener is used through its BiometricKeyStore.AuthCallback type here, and
        // reportStatus gets the platform error id and text unchanged.
        callback.reportStatus(errMsgId, errString);
        int state2 = PromptListener.listenerState;
        int hash3 = ((state2 | 0x23) << 1) - (state2 ^ 0x23);
        PromptListener.listenerSeed = hash3 % 128;
        int parity3 = hash3 % 2;
        int index = authIndex;
        int hash4 = (index ^ 0x27) + ((index & 0x27) << 1);
        authCounter = hash4 % 128;
        if ((hash4 % 2 == 0 ? 16 : odd) != 16) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        int index = authIndex;
        int hash = ((index | 0x65) << 1) - (index ^ 0x65);
        authCounter = hash % 128;
        if ((hash % 2 == 0 ? 0 : 1) != 0) {
            // Help messages go through the static PromptListener.report helper with the id and
            // text passed straight through.
            PromptListener.report(this.listener, helpMsgId, helpString);
            int index2 = authIndex;
            int hash2 = ((index2 | 0xd) << 1) - (index2 ^ 0xd);
            authCounter = hash2 % 128;
            if ((hash2 % 2 == 0 ? 73 : 24) == 24) {
                return;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        PromptListener.report(this.listener, helpMsgId, helpString);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void onAuthenticationFailed() {
        int counter = authCounter;
        int hash = (counter & 0x1f) + (counter | 0x1f);
        authIndex = hash % 128;
        if ((hash % 2 != 0 ? 6 : 76) != 6) {
            // reportError takes only the listener, so no reason code or text reaches it for a
            // finger that did not match.
            PromptListener.reportError(this.listener);
            int counter2 = authCounter;
            int hash2 = ((counter2 | 0x57) << 1) - (counter2 ^ 0x57);
            authIndex = hash2 % 128;
            int parity2 = hash2 % 2;
            return;
        }
        PromptListener.reportError(this.listener);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        // authCounter + 112 - 1 is authCounter + 111, wrapped into 0..127 by the modulo.
        int hash = authCounter + 112 - 1;
        authIndex = hash % 128;
        int parity = hash % 2;
        BiometricKeyStore.AuthCallback callback = this.listener;
        // The CryptoObject is the one given to authenticate, so authentication must have been
        // started with one that wraps a Cipher; otherwise getCryptoObject() returns null and this
        // line throws.
        Cipher cipher = result.getCryptoObject().getCipher();
        int state = PromptListener.listenerState;
        int hash2 = ((state | 0x5b) << 1) - (state ^ 0x5b);
        PromptListener.listenerSeed = hash2 % 128;
        if ((hash2 % 2 != 0 ? 3 : 49) != 49) {
            callback.processCipher(cipher);
            try {
                int quotient = 19 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            // processCipher receives the Cipher that this fingerprint match authorized, so the
            // listener can go on with its key operation.
            callback.processCipher(cipher);
        }
        int hash3 = authCounter + 26 - 1;
        authIndex = hash3 % 128;
        int parity3 = hash3 % 2;
    }
}
