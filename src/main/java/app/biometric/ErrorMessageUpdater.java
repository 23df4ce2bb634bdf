package app.biometric;

import android.view.View;

import fr.welvivik.sdk.R;

/**
 * Runnable meant for the UI thread that shows or clears the prompt's error state.
 */
public final class ErrorMessageUpdater implements Runnable {
    public static int updateIndex;
    public static int updateCounter = 1;
    public FingerprintPromptFragment fragment;
    public String message;

    public ErrorMessageUpdater(FingerprintPromptFragment callback, String message2) {
        this.fragment = callback;
        this.message = message2;
    }

    @Override
    public final void run() {
        int index = updateIndex;
        int hash = (index ^ 0x27) + ((index & 0x27) << 1);
        updateCounter = hash % 128;
        int parity = hash % 2;
        // A null message restores the idle icon and hides the error text. The view keeps its
        // space, because it is made INVISIBLE and not GONE.
        if ((this.message == null ? 0 : 1) != 1) {
            int counter = updateCounter;
            int hash2 = (counter ^ 0x3f) + ((counter & 0x3f) << 1);
            updateIndex = hash2 % 128;
            int parity2 = hash2 % 2;
            FingerprintPromptFragment.getIconView(this.fragment).setImageResource(R.drawable.welvivikDeviceBiometricPromptIdleIcon);
            FingerprintPromptFragment.getErrorView(this.fragment).setVisibility(View.INVISIBLE);
            int index2 = updateIndex;
            int hash3 = (index2 ^ 0x11) + ((index2 & 0x11) << 1);
            updateCounter = hash3 % 128;
            int parity3 = hash3 % 2;
            return;
        }
        // A non-null message shows the error icon, makes the error text visible
        // and sets the message as its text.
        FingerprintPromptFragment.getIconView(this.fragment).setImageResource(R.drawable.welvivikDeviceBiometricPromptErrorIcon);
        FingerprintPromptFragment.getErrorView(this.fragment).setVisibility(View.VISIBLE);
        FingerprintPromptFragment.getErrorView(this.fragment).setText(this.message);
        int index2 = updateIndex;
        int hash3 = ((index2 | 3) << 1) - (index2 ^ 3);
        updateCounter = hash3 % 128;
        if ((hash3 % 2 == 0 ? 93 : 35) == 35) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }
}
