/*
 * Connects the fingerprint prompt fragment's events to the authentication flow. onUiReady builds a
 * BiometricPromptAuthenticator from the prompt handler's provider and starts authentication on a
 * dedicated HandlerThread. The cancel events are passed on to the UiAuthController held as
 * authCallbacks. The session owns that thread: onUiReady starts it and quitThread stops it. Each
 * call also rewrites the static threadSeed and threadState values.
 */
package app.biometric;

import android.os.CancellationSignal;
import android.os.Handler;
import android.os.HandlerThread;

import app.auth.BaseAuthHandler;
import app.auth.callback.BiometricKeyStore;
import app.auth.callback.StorageException;

public final class AuthSession implements FingerprintPromptFragment.Listener {
    public DeviceBiometricPrompt promptInfo;
    public BiometricPromptAuthenticator.AuthUiCallbacks authCallbacks;
    public androidx.fragment.app.FragmentActivity uiController;
    /**
     * Started in onUiReady, and a Thread cannot be started twice, so one session serves a single
     * authentication run.
     */
    public HandlerThread handlerThread;
    public CancellationSignal cancelSignal;

    // Counters that drive the opaque branch conditions
    public static int threadSeed;
    public static int threadState = 1;

    public AuthSession(DeviceBiometricPrompt promptInfo, HandlerThread thread,
                       androidx.fragment.app.FragmentActivity controller, BiometricPromptAuthenticator.AuthUiCallbacks callbacks,
                       CancellationSignal signal) {
        this.promptInfo = promptInfo;
        this.handlerThread = thread;
        this.uiController = controller;
        this.authCallbacks = callbacks;
        this.cancelSignal = signal;
    }

    public void onCancelClicked() {
        int mix = threadState;
        // (a & b) + (a | b) equals a + b; with threadState 1 this gives 1 + 29 = 30, so threadSeed
        // becomes 30.
        int spin = (mix & 0x1d) + (mix | 0x1d);
        threadSeed = spin % 128;
        int bit = spin % 2;
        ((UiAuthController) authCallbacks).cancelIfNeeded();
        int mix2 = threadState;
        // ((a | b) << 1) - (a ^ b) is another form of a + b; for 1: (87 << 1) = 174, minus 86
        // gives 88.
        int val = ((mix2 | 87) << 1) - (mix2 ^ 87);
        threadSeed = val % 128;
        int bit2 = val % 2;
    }

    public void onCancelled() {
        int seed = threadSeed;
        int mix = ((seed | 15) << 1) - (seed ^ 15);
        threadState = mix % 128;
        int cond = mix % 2;
        ((UiAuthController) authCallbacks).onRetry();
        int mix2 = threadSeed + 109;
        threadState = mix2 % 128;
        if (mix2 % 2 != 0) {
            return;
        }
        throw null;
    }

    public void onUiReady() {
        DeviceBiometricPrompt info = promptInfo;
        int state = DeviceBiometricPrompt.promptState;
        // Same sum identity; with promptState 2: (2 | 77) = 79, doubled to 158, minus (2 ^ 77) =
        // 79 gives 79, so promptSeed becomes 79.
        int mix = ((state | 0x4d) << 1) - (state ^ 0x4d);
        DeviceBiometricPrompt.promptSeed = mix % 128;
        int bit = mix % 2;
        BaseAuthHandler auth = info.callback;
        int seed = DeviceBiometricPrompt.promptSeed;
        int mix2 = ((seed | 0x47) << 1) - (seed ^ 0x47);
        DeviceBiometricPrompt.promptState = mix2 % 128;
        if (mix2 % 2 != 0) {
            // The handler's provider must be a BiometricKeyStore, or the cast fails before any
            // thread is started.
            BiometricKeyStore provider = (BiometricKeyStore) auth.getProvider();
            BiometricPromptAuthenticator authModel = new BiometricPromptAuthenticator(provider, promptInfo);
            // The thread must be running before getLooper is called below, since getLooper returns
            // null for a thread that has not started.
            handlerThread.start();
            try {
                // The prompt's callbacks and button clicks are delivered on this background
                // looper, not on the main thread.
                authModel.authenticate(uiController, new Handler(handlerThread.getLooper()),
                        authCallbacks, cancelSignal);
            } catch (StorageException ex) {
                ex.printStackTrace();
                return;
            }
            int seed2 = threadSeed;
            int mix3 = (seed2 & 0x17) + (seed2 | 0x17);
            threadState = mix3 % 128;
            int bit2 = mix3 % 2;
            return;
        }
        throw null;
    }

    public void quitThread() {
        int seed = threadSeed;
        int mix = ((seed | 0x1b) << 1) - (seed ^ 0x1b);
        threadState = mix % 128;
        if (mix % 2 != 0) {
            // quitSafely lets messages that are already due finish before the looper stops.
            handlerThread.quitSafely();
        } else {
            handlerThread.quitSafely();
            int q = 80 / 0;
        }
        int seed2 = threadSeed;
        int mix2 = (seed2 & 1) + (seed2 | 1);
        threadState = mix2 % 128;
        int bit = mix2 % 2;
    }
}
