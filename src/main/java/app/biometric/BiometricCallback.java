/*
 * Adapts the platform BiometricPrompt.AuthenticationCallback to the PromptListener created in
 * BiometricPromptAuthenticator. Errors go through the listener's static reportStatus helper, help
 * messages go to report, and failed attempts go to reportError. On success, the cipher from the
 * result's CryptoObject is handed to processCipher. The callbacks run on the HandlerExecutor the
 * prompt was built with, which wraps the session's background handler. Each method also updates
 * the static values of this class and of PromptListener.
 */
package app.biometric;

import android.hardware.biometrics.BiometricPrompt;

import app.auth.callback.BiometricKeyStore;

import javax.crypto.Cipher;

public final class BiometricCallback extends BiometricPrompt.AuthenticationCallback {
    /**
     * Kept as the concrete PromptListener so the static helpers can take it, and also used through
     * its AuthCallback supertype.
     */
    public BiometricPromptAuthenticator.PromptListener listener;

    // Counters that drive the opaque branch conditions
    public static int tokenSeed;
    public static int tokenState = 1;

    public BiometricCallback(BiometricPromptAuthenticator.PromptListener sink) {
        this.listener = sink;
    }

    @Override
    public void onAuthenticationError(int code, CharSequence message) {
        // Both branches pass the code and message to reportStatus; with tokenState 1 the sum is
        // 108, even, so the first branch returns.
        int seedPlusOne = tokenState + 107;
        tokenSeed = seedPlusOne % 128;
        if (seedPlusOne % 2 == 0) {
            BiometricPromptAuthenticator.PromptListener.reportStatus(listener, code, message);
            return;
        }
        BiometricPromptAuthenticator.PromptListener.reportStatus(listener, code, message);
        int len = ((Object[]) null).length;
    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        int seedPack = tokenState;
        // (a ^ b) + ((a & b) << 1) is a + b; for tokenState 1: 118 + 2 = 120, stored as tokenSeed.
        int seedSum = (seedPack ^ 119) + ((seedPack & 119) << 1);
        tokenSeed = seedSum % 128;
        int parity = seedSum % 2;
        BiometricKeyStore.AuthCallback sink = listener;
        // The prompt was started with a CryptoObject wrapping the keystore cipher, so the result
        // carries that same cipher back.
        Cipher cipher = result.getCryptoObject().getCipher();
        int stateMask = BiometricPromptAuthenticator.PromptListener.listenerState;
        int stateSum = (stateMask & 123) + (stateMask | 123);
        BiometricPromptAuthenticator.PromptListener.listenerSeed = stateSum % 128;
        if (stateSum % 2 == 0) {
            // processCipher receives the cipher that the prompt has just authenticated.
            sink.processCipher(cipher);
        } else {
            sink.processCipher(cipher);
            int junk = 92 / 0;
        }
        int seedVal = BiometricPromptAuthenticator.PromptListener.listenerSeed;
        int mask2 = ((seedVal | 117) << 1) - (seedVal ^ 117);
        BiometricPromptAuthenticator.PromptListener.listenerState = mask2 % 128;
        int parity2 = mask2 % 2;
        // tokenState is derived from the tokenSeed set at the start of this call, so the two
        // values alternate roles across callbacks.
        int seedPlus117 = tokenSeed + 117;
        tokenState = seedPlus117 % 128;
        int parity3 = seedPlus117 % 2;
    }

    @Override
    public void onAuthenticationHelp(int code, CharSequence message) {
        int seedSum = tokenState + 3;
        tokenSeed = seedSum % 128;
        int parity = seedSum % 2;
        BiometricKeyStore.AuthCallback callback = listener;
        int stateSum = BiometricPromptAuthenticator.PromptListener.listenerSeed + 39;
        BiometricPromptAuthenticator.PromptListener.listenerState = stateSum % 128;
        int parity2 = stateSum % 2;
        // Help codes go to the listener's own report method directly rather than through the
        // static wrapper.
        callback.report(code, message);
        int adjusted = BiometricPromptAuthenticator.PromptListener.listenerSeed + 32 - 1;
        BiometricPromptAuthenticator.PromptListener.listenerState = adjusted % 128;
        if (adjusted % 2 == 0) {
            int parity3 = 93 / 0;
        }
        int seedMask = tokenSeed;
        int seedSum2 = (seedMask ^ 11) + ((seedMask & 11) << 1);
        tokenState = seedSum2 % 128;
        if (seedSum2 % 2 == 0) {
            int len = ((Object[]) null).length;
        }
    }

    @Override
    public void onAuthenticationFailed() {
        // The platform calls this when a biometric is read but not recognised, and the prompt
        // stays open; the listener gets only reportError, with no code.
        int seedVal = tokenSeed;
        int seedSum = (seedVal ^ 85) + ((seedVal & 85) << 1);
        tokenState = seedSum % 128;
        int parity = seedSum % 2;
        BiometricKeyStore.AuthCallback callback = listener;
        int stateVal = BiometricPromptAuthenticator.PromptListener.listenerSeed;
        // With listenerSeed 0 the sum is 65 + 0 = 65, odd, so reportError runs and the method
        // returns.
        int stateSum = (stateVal ^ 65) + ((stateVal & 65) << 1);
        BiometricPromptAuthenticator.PromptListener.listenerState = stateSum % 128;
        if (stateSum % 2 != 0) {
            callback.reportError();
            int seedAdjust = tokenSeed + 86 - 1;
            tokenState = seedAdjust % 128;
            int parity2 = seedAdjust % 2;
            return;
        }
        callback.reportError();
        throw null;
    }

}
