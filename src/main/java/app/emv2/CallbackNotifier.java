package app.emv2;

import app.payment.mapping.WelvivikResult;
import app.request3.PageLoader;
import app.wallet.ops.ActionCallback;
import fr.welvivik.sdk.WelvivikCallback;
import fr.welvivik.sdk.WelvivikError;

/**
 * Adapts ActionCallback events to an WelvivikCallback. Closing is reported as success, and any
 * result is reported as an error.
 */
public final class CallbackNotifier implements ActionCallback {
	public WelvivikCallback callback;
	// Counters updated on every call; their parity drives the checks in each method.
	public static int stepCounter = 1;
	public static int errorCounter;

	public CallbackNotifier(final WelvivikCallback welvivikCallback) {
		// The callback may be null. Both handlers check for null before calling it.
		callback = welvivikCallback;
	}

	@Override
	public final void onClosed() {
		int i = stepCounter + 104 - 1;
		errorCounter = i % 128;
		if ((i % 2 != 0 ? 63 : 43) != 63) {
			// If no callback is registered, onClosed returns without notifying anyone.
			if ((this.callback != null ? 1 : 0) != 1) {
				return;
			}
		} else {
			WelvivikCallback welvivikCallback = this.callback;
			int missing;
			try {
				int length = ((Object[]) null).length;
				missing = welvivikCallback != null ? 0 : 1;
			} catch (Throwable e) {
				throw e;
			}
			if (missing == 1) {
				return;
			}
		}
		int steps = stepCounter;
		int i1 = ((steps | 0x11) << 1) - (steps ^ 0x11);
		errorCounter = i1 % 128;
		if ((i1 % 2 != 0 ? 80 : 26) != 80) {
			this.callback.onSuccess();
		} else {
			this.callback.onSuccess();
			try {
				int i2 = 57 / 0;
			} catch (Throwable e) {
				throw e;
			}
		}
	}

	@Override
	public final void onResult(final PageLoader cardVerifyResult) {
		int steps = stepCounter;
		int i = ((steps | 0x35) << 1) - (steps ^ 0x35);
		errorCounter = i % 128;
		int i1 = i % 2;
		WelvivikCallback welvivikCallback = this.callback;
		if (welvivikCallback != null) {
			// Every result passed in becomes an error. The PageLoader is mapped through
			// WelvivikResult.fromResult.
			WelvivikResult result = WelvivikResult.fromResult(cardVerifyResult);
			welvivikCallback.onError(new WelvivikError(result));
			int steps1 = stepCounter;
			int i2 = ((steps1 | 0x2f) << 1) - (steps1 ^ 0x2f);
			errorCounter = i2 % 128;
			int i3 = i2 % 2;
		}
		// This counter update runs whether or not a callback was present.
		int errors = errorCounter;
		int i2 = (errors ^ 0x37) + ((errors & 0x37) << 1);
		stepCounter = i2 % 128;
		int i3 = i2 % 2;
	}
}
