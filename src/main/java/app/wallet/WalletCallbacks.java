/*
 * Implements the SDK's wallet notification callback with handlers that ignore their arguments.
 * Each handler only adds a constant to one of the two static fields, flowCounter or flowState, and
 * stores the result modulo 128 in the other. Both fields start non-negative and grow only by
 * positive constants before the modulo, so they stay between 0 and 127. The state is static, so
 * every instance and thread shares it.
 */
package app.wallet;

import android.content.Context;

import fr.welvivik.sdk.WalletLockReason;
import fr.welvivik.sdk.WalletNotificationServiceCallback;
import fr.welvivik.sdk.card.EmvApplicationActivationMethod;

import java.util.Date;
import java.util.List;

/**
 * An implementation of {@link WalletNotificationServiceCallback}.
 *
 * @see WalletNotificationServiceCallback
 */
public final class WalletCallbacks implements WalletNotificationServiceCallback {
    public static int flowCounter = 1;
    public static int flowState;

    @Override
    @Deprecated
    public final void onWalletLoaded(Context context) {
        // flowState plus 91 goes to flowCounter; from the initial 0 that is 91.
        int i = flowState + 92 - 1;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public final void onCardsUpdated(Context context) {
        int i = flowState + 109;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            return;
        }
        throw new NullPointerException();
    }

    @Override
    public final void onEmvApplicationCredentialsUpdated(Context context) {
        // flowCounter plus 49 goes to flowState; from the initial 1 that is 50.
        int i = flowCounter + 50 - 1;
        flowState = i % 128;
        int i1 = i % 2;
    }

    @Override
    @Deprecated
    public final void onWalletDeleted(Context context) {
        // flowCounter plus 79 goes to flowState; at 60 the sum 139 wraps to 11.
        int i = flowCounter + 79;
        flowState = i % 128;
        int i1 = i % 2;
    }

    @Override
    public final void onEmvApplicationActivationRequired(Context context, String s,
            List<EmvApplicationActivationMethod> list) {
        int i = flowCounter + 78 - 1;
        flowState = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    @Deprecated
    public final void onWalletUnlocked(Context context) {
        int counter = flowCounter;
        // OR shifted left minus XOR equals flowCounter plus 99, so 1 gives 100.
        int i = ((counter | 99) << 1) - (counter ^ 99);
        flowState = i % 128;
        int i1 = i % 2;
    }

    @Override
    public final void onCustomerCredentialsReset(Context context) {
        int i = flowCounter + 62 - 1;
        flowState = i % 128;
        int i1 = i % 2;
    }

    @Override
    @Deprecated
    public final void onSettingsUpdated(Context context) {
        int state = flowState;
        int i = (state & 35) + (state | 35);
        flowCounter = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    @Deprecated
    public final void onWalletLocked(Context context, WalletLockReason reason) {
        int state = flowState;
        // Same identity with 117: flowState 0 gives 117, stored in flowCounter.
        int i = ((state | 117) << 1) - (state ^ 117);
        flowCounter = i % 128;
        int i1 = i % 2;
    }

    @Override
    @Deprecated
    public final void onSunsetScheduled(Context context, Date date) {
        int counter = flowCounter;
        // flowCounter plus 73; from 1 that is 74, stored in flowState.
        int i = ((counter | 73) << 1) - (counter ^ 73);
        flowState = i % 128;
        int i1 = i % 2;
    }

    public WalletCallbacks() {
    }

    @Override
    public final void onCountersUpdated(Context context) {
        int i = flowState + 88 - 1;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            return;
        }
        int i1 = 20 / 0;
    }

    @Override
    @Deprecated
    public final void onLogout(Context context) {
        int i = flowCounter + 16 - 1;
        flowState = i % 128;
        if (i % 2 == 0) {
            return;
        }
        int i1 = 91 / 0;
    }

    @Override
    @Deprecated
    public final void onLostEligibility(Context context) {
        int state = flowState;
        // AND plus OR is flowState plus 57; at 100 the sum 157 wraps to 29.
        int i = (state & 57) + (state | 57);
        flowCounter = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }
}
