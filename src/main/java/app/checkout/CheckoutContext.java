/*
 * Holds the mutable state of one checkout transaction (channel, merchant code, buyer token, cart
 * items, phase and reference) and exposes it to the transaction layer through the TransactionBase
 * overrides. The phase drives both getType, through toCode, and getStatus, through toStatus, while
 * toExposedTransaction wraps this object in a CheckoutTransaction. Every accessor also updates the
 * static stepSeed and stepIndex counters, which all instances share, and several accessors throw
 * when a counter sum has a given parity, so whether a call returns depends on the counter values
 * left by earlier calls.
 */
package app.checkout;

import app.codec3.CartItem;
import app.mapping.TransactionBase;

import fr.welvivik.sdk.transaction.Transaction;
import fr.welvivik.sdk.transaction.checkout.CheckoutTransaction;
import fr.welvivik.sdk.transaction.checkout.CheckoutTransactionStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * Checkout context
 * 
 */
public final class CheckoutContext extends TransactionBase {
	
	// Channel type
	public ChannelType channel;
	
	// Merchant code
	public String merchantCode;
	
	// Buyer token
	public String token;
	
	// Items
	public List<CartItem> items;
	
	// Phase
	public ExtConverter phase;
	
	// Reference
	public String reference3;

	// Control-flow guard counters
	public static int stepSeed = 1;
	/**
	 * Both counters start at 1 and 0; the traces below assume these starting values.
	 */
	public static int stepIndex = 0;
	/**
	 * Creates a new instance
	 */
	public CheckoutContext() {
		this.items = new ArrayList<>();
		// A new context always starts in phase FIRST, so getType and getStatus can be called
		// before setPhase.
		this.phase = ExtConverter.FIRST;
	}
	
	/**
	 * Sets the phase
	 * 
	 * @param phase phase
	 */
	public final void setPhase(final ExtConverter phase) {
		// The phase is stored before the parity check, so even a throwing call leaves the new
		// phase in place; from stepIndex 0, step is 63, which is odd, so it returns.
		stepSeed = (stepIndex + 107) % 128;
		this.phase = phase;
		int step = stepIndex + 63;
		stepSeed = step % 128;
		if (step % 2 == 0) {
			throw new NullPointerException();
		}
	}
	
	/**
	 * Sets the channel
	 * 
	 * @param channel channel
	 */
	public final void setChannel(final ChannelType channel) {
		int step = stepIndex + 31;
		stepSeed = step % 128;
		this.channel = channel;
		if (step % 2 == 0) {
			throw new NullPointerException();
		}
		stepSeed = (stepIndex + 7) % 128;
	}
	
	@Override
	public final boolean isComplete() {
		// Always reports the context as complete, whatever fields are set.
		stepSeed = (stepIndex + 71) % 128;
		stepIndex = (stepSeed + 1) % 128;
		return (true);
	}
	
	@Override
	public final int getType() {
		int step = stepIndex + 63;
		stepSeed = step % 128;
		if (step % 2 == 0) {
			throw new ArithmeticException("/ by zero");
		}
		// A null phase, possible only after setPhase(null), yields -1 instead of a phase code;
		// from stepIndex 0, both sums, 63 and 113, are odd, so the code is returned.
		if (this.phase != null) {
			int code = this.phase.toCode();
			int next = stepIndex + 113;
			stepSeed = next % 128;
			if (next % 2 == 0) {
				throw new NullPointerException();
			}
			return code;
		}
		int next = stepIndex + 93;
		stepSeed = next % 128;
		if (next % 2 == 0) {
			throw new NullPointerException();
		}
		return -1;
	}
	
	@Override
	public final Transaction toExposedTransaction() {
		// Passes this live context, not a copy, to the exposed transaction.
		CheckoutTransaction transaction = new CheckoutTransaction(this);
		int step = stepIndex + 105;
		stepSeed = step % 128;
		if (step % 2 == 0) {
			throw new NullPointerException();
		}
		return transaction;
	}
	
	/**
	 * Gets the channel
	 * 
	 * @return channel
	 */
	public final ChannelType getChannel() {
		stepIndex = (stepSeed + 55) % 128;
		ChannelType alt = this.channel;
		stepIndex = (stepSeed + 97) % 128;
		return alt;
	}
	
	/**
	 * Gets the merchant code
	 * 
	 * @return merchant code
	 */
	public final String getMerchantCode() {
		stepSeed = (stepIndex + 51) % 128;
		String alt = this.merchantCode;
		stepIndex = (stepSeed + 5) % 128;
		return alt;
	}
	
	/**
	 * Gets the items
	 * 
	 * @return items
	 */
	public final List<CartItem> getItems() {
		stepIndex = (stepSeed + 107) % 128;
		List<CartItem> list = this.items;
		stepIndex = (stepSeed + 19) % 128;
		return list;
	}
	
	/**
	 * Gets the token
	 * 
	 * @return token
	 */
	public final String getToken() {
		int step = stepIndex + 65;
		stepSeed = step % 128;
		String alt = this.token;
		if (step % 2 == 0) {
			throw new NullPointerException();
		}
		return alt;
	}
	
	/**
	 * Gets the transaction status
	 * 
	 * @return status
	 */
	public final CheckoutTransactionStatus getStatus() {
		stepIndex = (stepSeed + 93) % 128;
		// Unlike getType, this dereferences phase without a null check, so a null phase throws
		// NullPointerException here.
		CheckoutTransactionStatus status = this.phase.toStatus();
		stepSeed = (stepIndex + 103) % 128;
		return (status);
	}
	
	/**
	 * Gets the reference
	 * 
	 * @return reference
	 */
	public final String getReference3() {
		// Checks stepSeed, not stepIndex, and throws on odd: from stepSeed 1, step is 98, so the
		// reference is returned.
		int step = stepSeed + 97;
		stepIndex = step % 128;
		String alt = this.reference3;
		if (step % 2 != 0) {
			throw new NullPointerException();
		}
		return alt;
	}
	
	/**
	 * Sets the token
	 * 
	 * @param token token
	 */
	public final void setToken(final String token) {
		int step = stepIndex + 33;
		stepSeed = step % 128;
		this.token = token;
		if (step % 2 == 0) {
			throw new ArithmeticException("/ by zero");
		}
	}
	
	/**
	 * Sets the merchant code
	 * 
	 * @param merchantCode merchant code
	 */
	public final void setMerchantCode(final String merchantCode) {
		// Two checks in sequence: from stepSeed 1, step 64 is even and passes; next is 64 + 119 =
		// 183, which is odd and passes, but the merchant code is already stored before either
		// check.
		int step = stepSeed + 63;
		stepIndex = step % 128;
		this.merchantCode = merchantCode;
		if (step % 2 != 0) {
			throw new ArithmeticException("/ by zero");
		}
		int next = stepIndex + 119;
		stepSeed = next % 128;
		if (next % 2 == 0) {
			throw new ArithmeticException("/ by zero");
		}
	}

}
