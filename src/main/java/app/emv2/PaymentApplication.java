package app.emv2;

import app.net2.ClientConnection;
import app.hce.steps.ApplicationKind;
import app.sync.SyncJob;
import fr.welvivik.sdk.card.emvapplication.CheckoutEmvApplication;

/**
 * The base class for checkout applications. It builds ClientConnection jobs, holds an amount, and is
 * exposed to the SDK as a CheckoutEmvApplication.
 */
public abstract class PaymentApplication extends EmvApplicationActivator {
	// Counters updated on every call; their parity drives the checks in each method.
	public static int seq = 1;
	public static int opCounter;
	/**
	 * No range check is made. Zero, negative or any other int is stored as given.
	 */
	public int amount;

	public PaymentApplication(final String name, final ApplicationKind applicationKind) {
		super(name, applicationKind);
	}

	@Override
	public final SyncJob createRequest(final String layout) {
		// The request wraps getAid() and the given layout. The counter work after it
		// does not change the result.
		final ClientConnection request = new ClientConnection(getAid(), layout, false);
		int i = seq + 80 - 1;
		opCounter = i % 128;
		int i1 = i % 2;
		return request;
	}

	public final void setAmount(final int n) {
		int seqValue = seq;
		// (a & b) + (a | b) is a + b. With seq 1: 1 + 71 = 72, so opCounter becomes 72.
		int i = (seqValue & 0x47) + (seqValue | 0x47);
		opCounter = i % 128;
		int i1 = i % 2;
		this.amount = n;
		int i2 = seq + 92 - 1;
		opCounter = i2 % 128;
		if ((i2 % 2 != 0 ? 53 : 76) != 53) {
			return;
		}
		try {
			int i3 = 53 / 0;
			return;
		} catch (Throwable e) {
			throw e;
		}
	}

	@Override
	public final boolean isActivable() {
		int i = seq + 3;
		opCounter = i % 128;
		// The parity test has an empty body, so activation is reported as possible for any counter
		// value.
		if (i % 2 != 0) {}
		return true;
	}

	public final int getAmount() {
		int i = opCounter + 25;
		seq = i % 128;
		int value;
		if ((i % 2 == 0 ? 57 : 18) != 18) {
			value = this.amount;
			try {
				int i1 = 68 / 0;
			} catch (Throwable e) {
				throw e;
			}
		} else {
			value = this.amount;
		}
		int counter = opCounter;
		int i1 = (counter ^ 0x33) + ((counter & 0x33) << 1);
		seq = i1 % 128;
		if ((i1 % 2 == 0 ? 93 : 82) != 82) {
			try {
				int length = ((Object[]) null).length;
				return value;
			} catch (Throwable e) {
				throw e;
			}
		}
		return value;
	}

	@Override
	public final CheckoutEmvApplication getValue() {
		// The SDK wrapper is built around this instance itself.
		final CheckoutEmvApplication checkoutEmvApplication = new CheckoutEmvApplication(this);
		int i = opCounter + 34 - 1;
		seq = i % 128;
		int i1 = i % 2;
		return checkoutEmvApplication;
	}
}
