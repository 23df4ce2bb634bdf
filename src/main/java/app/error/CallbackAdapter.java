/*
 * Adapts ActionCallback events to the wrapped SDK callback: onResult maps the PageLoader result
 * and reports it through onError, and onClosed reports onSuccess. Both skip the callback when it
 * is null, and both update the static counters flowState and flowSeed.
 */
package app.error;

import app.payment.mapping.WelvivikResult;
import app.request3.PageLoader;
import app.wallet.ops.ActionCallback;
import fr.welvivik.sdk.WelvivikCallback;
import fr.welvivik.sdk.WelvivikError;

public final class CallbackAdapter implements ActionCallback {
    public static int flowState = 0;
    public static int flowSeed = 1;
    public WelvivikCallback callback;

    public CallbackAdapter(WelvivikCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(PageLoader result) {
        int i = flowSeed + 45;
        flowState = i % 128;
        if (i % 2 == 0) {
        }
        // Read into a local once, so the null check and the call use the same reference.
        WelvivikCallback callback = this.callback;
        if (callback != null) {
            // Every result reaching onResult is reported as an error, after fromResult maps it and
            // it is wrapped.
            WelvivikResult mapped = WelvivikResult.fromResult(result);
            callback.onError(new WelvivikError(mapped));
        }
        int seed = flowSeed;
        // XOR plus the shifted AND is seed + 33.
        int i2 = (seed ^ 33) + ((seed & 33) << 1);
        flowState = i2 % 128;
        if (i2 % 2 == 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    @Override
    public final void onClosed() {
        int i = flowState + 64 - 1;
        flowSeed = i % 128;
        if (i % 2 == 0) {
            int i4 = 50 / 0;
        }
        if (this.callback != null) {
            this.callback.onSuccess();
            int seed = flowSeed;
            int i3 = (seed & 107) + (seed | 107);
            flowState = i3 % 128;
            if (i3 % 2 == 0) {
            }
        }
        int state = flowState;
        int i8 = (state ^ 59) + ((state & 59) << 1);
        flowSeed = i8 % 128;
        if (i8 % 2 != 0) {
        }
    }
}
