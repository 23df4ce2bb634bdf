/*
 * Adapts wallet action outcomes to a Welvivik callback and does nothing else with them. Both
 * handlers skip the delegate when it is null. Every call also rewrites the static counter and
 * cursor fields, which all instances share.
 */
package app.emv2;

import fr.welvivik.sdk.WelvivikCallback;
import fr.welvivik.sdk.WelvivikError;
import app.payment.mapping.WelvivikResult;
import app.request3.PageLoader;
import app.wallet.ops.ActionCallback;

/**
 * Bridges wallet action outcomes to an WelvivikCallback: any result becomes an error, a close
 * becomes success.
 */
public final class CallbackAdapter implements ActionCallback {
    /**
     * Static and shared by every adapter. Each write reduces a small non-negative sum modulo 128,
     * so the value stays within 0..127.
     */
    public static int counter;
    public static int cursor = 1;
    /**
     * Public and may be null, in which case neither handler notifies anyone.
     */
    public WelvivikCallback callback;

    public CallbackAdapter(WelvivikCallback welvivikCallback) {
        this.callback = welvivikCallback;
    }

    @Override
    public final void onResult(PageLoader result) {
        // Shared counter state; certain parities deliberately raise an exception
        int i = counter + 96 - 1;
        cursor = i % 128;
        if (i % 2 == 0) {
            int quotient = 4 / 0;
        }
        if (this.callback != null) {
            // Every PageLoader, whatever its content, is mapped and then reported through onError.
            this.callback.onError(new WelvivikError(WelvivikResult.fromResult(result)));
            int i2 = cursor;
            // The xor plus shifted-and form equals cursor + 113.
            int i3 = (i2 ^ 113) + ((i2 & 113) << 1);
            counter = i3 % 128;
        }
        int i4 = cursor;
        // The and-plus-or form equals cursor + 35, so a cursor of 1 gives a counter of 36.
        int i5 = (i4 & 35) + (i4 | 35);
        counter = i5 % 128;
        if (i5 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public final void onClosed() {
        // Shared counter state; certain parities deliberately raise an exception
        int i = (counter + 52) - 1;
        cursor = i % 128;
        if (i % 2 == 0) {
            int quotient = 1 / 0;
        }
        if (this.callback != null) {
            int i2 = counter;
            int i3 = (i2 & 87) + (i2 | 87);
            cursor = i3 % 128;
            this.callback.onSuccess();
        }
        int i4 = counter;
        // Equals counter + 27, so a counter of 10 gives a cursor of 37.
        int i5 = (i4 ^ 27) + ((i4 & 27) << 1);
        cursor = i5 % 128;
        if (i5 % 2 == 0) {
            int quotient = 2 / 0;
        }
    }
}
