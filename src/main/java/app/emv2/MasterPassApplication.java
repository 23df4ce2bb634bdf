/*
 * Represents a MASTERPASS-kind checkout application built on PaymentApplication. It reports its
 * EMV type as MasterPass and its product as Product.Checkout. It keeps one CartItem session, which
 * setSession stores and getSession returns as is. Each method also steps its own static counters,
 * step and cursor, which are separate from the parent's and are kept modulo 128.
 */
package app.emv2;

import app.codec3.CartItem;
import app.hce.steps.ApplicationKind;
import fr.welvivik.sdk.Product;
import fr.welvivik.sdk.card.emvapplication.EmvApplicationType;

public final class MasterPassApplication extends PaymentApplication {
	// Counters updated on every call; their parity drives the checks in each method.
	public static int step = 1;
	public static int cursor;
	public CartItem session;

	public MasterPassApplication(final String nodeId) {
		super(nodeId, ApplicationKind.MASTERPASS);
	}

	public final void setSession(final CartItem obj) {
		int cursorValue = cursor;
		// (x & 5) + (x | 5) is x + 5, so cursor 0 gives step 5. Adding 35 then gives cursor 40, an
		// even sum, so the method ends right after storing the session.
		int i = (cursorValue & 5) + (cursorValue | 5);
		step = i % 128;
		int i1 = i % 2;
		session = obj;
		int stepValue = step;
		int i2 = ((stepValue | 0x23) << 1) - (stepValue ^ 0x23);
		cursor = i2 % 128;
		if ((i2 % 2 != 0 ? 70 : 2) != 2) {
			try {
				int length = ((Object[]) null).length;
				return;
			} catch (Throwable e) {
				throw e;
			}
		}
	}

	public final CartItem getSession() {
		int cursorValue = cursor;
		int i = ((cursorValue | 3) << 1) - (cursorValue ^ 3);
		step = i % 128;
		int i1 = i % 2;
		CartItem value = this.session;
		int cursorValue2 = cursor;
		int i2 = (cursorValue2 ^ 0x25) + ((cursorValue2 & 0x25) << 1);
		step = i2 % 128;
		if ((i2 % 2 == 0 ? 0 : 1) != 1) {
			try {
				int i3 = 5 / 0;
				return value;
			} catch (Throwable e) {
				throw e;
			}
		}
		return value;
	}

	@Override
	public final EmvApplicationType getApplicationType() {
		int i = step + 20 - 1;
		cursor = i % 128;
		if ((i % 2 != 0 ? 4 : 13) != 4) {
			return EmvApplicationType.MasterPass;
		}
		EmvApplicationType type = EmvApplicationType.MasterPass;
		try {
			throw null;
		} catch (Throwable e) {
			throw e;
		}
	}

	@Override
	public final Product getProduct() {
		int i = step + 60 - 1;
		cursor = i % 128;
		int i1 = i % 2;
		Product product = Product.Checkout;
		int i2 = step + 56 - 1;
		cursor = i2 % 128;
		if ((i2 % 2 != 0 ? 0 : 1) != 1) {
			try {
				int length = ((Object[]) null).length;
				return product;
			} catch (Throwable e) {
				throw e;
			}
		}
		return product;
	}

}
