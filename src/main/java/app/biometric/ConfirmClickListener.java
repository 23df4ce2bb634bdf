/*
 * Cancels the prompt when a dialog button is clicked, by calling cancelIfNeeded on the callbacks
 * object held by the prompt listener. The click's dialog and which arguments are not read. The
 * rest of onClick only advances static counters: confirmIndex and confirmCounter here, and
 * listenerSeed in PromptListener. Each is kept in 0..127 by the modulo.
 */
package app.biometric;

import android.content.DialogInterface;

import app.biometric.BiometricPromptAuthenticator.PromptListener;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public static int confirmIndex;
    public static int confirmCounter = 1;
    public PromptListener listener;

    public ConfirmClickListener(PromptListener promptListener) {
        this.listener = promptListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int counter = confirmCounter;
        // ((c | 0x73) << 1) - (c ^ 0x73) equals c + 0x73 (115); from the initial counter 1 it
        // gives 116, so confirmIndex becomes 116.
        int hash = ((counter | 0x73) << 1) - (counter ^ 0x73);
        confirmIndex = hash % 128;
        int parity = hash % 2;
        PromptListener listener = this.listener;
        int state = PromptListener.listenerState + 121;
        PromptListener.listenerSeed = state % 128;
        int stateParity = state % 2;
        // callbacks is cast to UiAuthController before cancelIfNeeded, so it must be
        // one.
        BiometricPromptAuthenticator.AuthUiCallbacks callbacks = listener.callbacks;
        int state2 = PromptListener.listenerState;
        int hash2 = (state2 ^ 0x57) + ((state2 & 0x57) << 1);
        PromptListener.listenerSeed = hash2 % 128;
        if ((hash2 % 2 != 0 ? 1 : 0) == 1) {
            try {
                int quotient = 8 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        ((UiAuthController) callbacks).cancelIfNeeded();
        // Adds 117 and wraps at 128; from confirmIndex 116 this is 233, so confirmCounter becomes
        // 105.
        int index = confirmIndex + 117;
        confirmCounter = index % 128;
        int parity2 = index % 2;
    }
}
