/*
 * Routes authentication events for one prompt to its RouteHandler. Seeds go to handle, outcomes go
 * to update, and retries go to cancel, each together with promptInfo. It also cancels the shared
 * CancellationSignal if needed and then reports CANCELED. PromptListener and AuthSession reach
 * these methods by casting their AuthUiCallbacks reference, and PromptListener reads dialogHost to
 * post error text.
 */
package app.biometric;

import android.os.CancellationSignal;

import app.route.AuthenticationOutcome;
import app.route.RouteHandler;
import app.session5.CipherSeed;

public final class UiAuthController implements BiometricPromptAuthenticator.AuthUiCallbacks {
    public DeviceBiometricPrompt promptInfo;
    public CancellationSignal cancelSignal;
    public RouteHandler resultSink;
    /**
     * Read directly by PromptListener.showMessage; its activity provides the UI thread for message
     * updates.
     */
    public FingerprintPromptFragment dialogHost;

    // Counters that drive the opaque branch conditions
    public static int uiSeed;
    public static int uiState = 1;

    public UiAuthController(DeviceBiometricPrompt info,
                            CancellationSignal signal,
                            RouteHandler sink,
                            FingerprintPromptFragment frag) {
        this.promptInfo = info;
        this.cancelSignal = signal;
        this.resultSink = sink;
        this.dialogHost = frag;
    }

    /**
     * Both branches ask the route handler to cancel this prompt; the CancellationSignal is left as
     * it is.
     */
    public void onRetry() {
        int state = uiState;
        int mix = (state ^ 0x71) + ((state & 0x71) << 1);
        uiSeed = mix % 128;
        RouteHandler handler = resultSink;
        if (mix % 2 != 0) {
            handler.cancel(promptInfo);
            int r = 12 / 0;
        } else {
            handler.cancel(promptInfo);
        }
    }

    public void showResult(CipherSeed seed) {
        // With uiSeed 0 the sum is 37, odd, so the else branch passes the seed to handle.
        int mix = uiSeed + 37;
        uiState = mix % 128;
        if (mix % 2 == 0) {
            resultSink.handle(seed, promptInfo);
            int r = 10 / 0;
        } else {
            resultSink.handle(seed, promptInfo);
        }
    }

    public void showCode(AuthenticationOutcome code) {
        // With uiSeed 0 this gives 29, odd, so the outcome goes to update through the else branch.
        int mix = uiSeed + 30 - 1;
        uiState = mix % 128;
        if (mix % 2 == 0) {
            resultSink.update(code, promptInfo);
            int r = 47 / 0;
        } else {
            resultSink.update(code, promptInfo);
        }
    }

    public void onNegativeClicked() {
        int seed = uiState;
        // With uiState 1: 1 + 53 = 54, even, so the branch runs, and the signal is cancelled only
        // when the prompt has no next step.
        int mix = (seed & 0x35) + (seed | 0x35);
        uiSeed = mix % 128;
        if (mix % 2 == 0) {
            if (promptInfo.getNext() == null) {
                int base = uiState + 88 - 1;
                uiSeed = base % 128;
                int parity = base % 2;
                cancelIfNeeded();
                int base2 = uiSeed + 11;
                uiState = base2 % 128;
                int parity2 = base2 % 2;
            }
            int gate = uiSeed;
            int gateMix = (gate ^ 0x35) + ((gate & 0x35) << 1);
            uiState = gateMix % 128;
            int parity = gateMix % 2;
            return;
        }
        promptInfo.getNext();
        throw null;
    }

    public void cancelIfNeeded() {
        // With uiState 1 the gate is 104, even, so isCanceled is read on the else branch.
        int gate = uiState + 104 - 1;
        uiSeed = gate % 128;
        boolean hasCancel;
        if (gate % 2 != 0) {
            hasCancel = cancelSignal.isCanceled();
            int r = 95 / 0;
        } else {
            hasCancel = cancelSignal.isCanceled();
        }
        // The isCanceled check means cancel runs only once, however many times this method is
        // called.
        if (!hasCancel) {
            cancelSignal.cancel();
            int active = uiSeed;
            int mix = ((active | 0x23) << 1) - (active ^ 0x23);
            uiState = mix % 128;
            int parity = mix % 2;
        }
        // CANCELED is reported on every call, even when the signal had already been cancelled
        // before.
        resultSink.update(AuthenticationOutcome.CANCELED, promptInfo);
        int code = uiState;
        int mix2 = ((code | 0x51) << 1) - (code ^ 0x51);
        uiSeed = mix2 % 128;
        if (mix2 % 2 != 0) {
            throw null;
        }
    }
}
