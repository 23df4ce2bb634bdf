/*
 * Relays the outcome of a keyguard dismissal request, made by ScreenUnlockFragment on Android O
 * and later, to that fragment's callback: error reports failure, success submits the token,
 * cancellation reports cancel. Each method casts the callback to UnlockResultHandler, so a
 * callback of another type would throw.
 */
package app.screenunlock;

import android.app.KeyguardManager;

/**
 * A callback that forwards the result from the keyguard dismissal to the
 * unlock callback.
 */
public final class KeyguardDismissHandler extends KeyguardManager.KeyguardDismissCallback {
    /**
     * The fragment's callback is read when each result arrives, not when this handler is built.
     */
    public ScreenUnlockFragment fragment;

    public KeyguardDismissHandler(ScreenUnlockFragment requester) {
        this.fragment = requester;
    }

    @Override
    public final void onDismissError() {
        ((UnlockResultHandler) ScreenUnlockFragment.getCallback(fragment)).reportFailure();
    }

    @Override
    public final void onDismissSucceeded() {
        ((UnlockResultHandler) ScreenUnlockFragment.getCallback(fragment)).submitToken();
    }

    /**
     * Same outcome as a credential confirmation that returns a result other than RESULT_OK.
     */
    @Override
    public final void onDismissCancelled() {
        ((UnlockResultHandler) ScreenUnlockFragment.getCallback(fragment)).reportCancel();
    }
}
