/*
 * Holds one HCE card transaction on top of TransactionBase: card flags, the two TransactionKind
 * sources, the Category mode, an APDU payload, codes and card product details. Most accessors also
 * advance the static opaqueState and opaqueSeed, which all instances share. Many of them throw
 * when the counter they read has the wrong parity, so whether a call succeeds depends on the order
 * of all earlier calls. copy duplicates the record field by field, and toExposedTransaction wraps
 * it in the SDK's HceTransaction.
 */
package app.mapping;

import fr.welvivik.sdk.transaction.Transaction;
import fr.welvivik.sdk.transaction.hce.HceTransaction;
import fr.welvivik.sdk.transaction.hce.HceTransactionStatus;
import fr.welvivik.sdk.transaction.hce.HceTransactionType;
import fr.welvivik.sdk.transaction.hce.TransactionType;

import java.math.BigDecimal;

public final class HceTransactionData extends TransactionBase {

	// Counters stepped on every call; their parity selects the trap branches below.
	public static int opaqueState;
	public static int opaqueSeed = 1;

	public TransactionKind hceSource;
	public TransactionKind transactionSource;

	public boolean contactless;
	public boolean emvEnabled;
	public boolean pinRequired;
	public boolean cardLocked;

	public byte[] apduData;

	public String reference2;

	// Hex digests of the transaction id, as set by the transaction parsers.
	public String digest;
	public String authCode;

	public BigDecimal amount3;

	public Category mode;

	public int count;

	/**
	 * Stores the source that getTransactionType reads; its counter updates have no parity check.
	 */
	public void setTransactionSource(final TransactionKind transactionSource) {
		opaqueSeed = (opaqueState + 115) % 128;
		this.transactionSource = transactionSource;
		opaqueSeed = ((opaqueState & 0x27) + (opaqueState | 0x27)) % 128;
	}

	public void setCardLocked(final boolean cardLocked) {
		// This bit expression equals opaqueState + 0x69 (105), as the other OR/XOR/AND sums below
		// equal the counter plus their constant; 128 is even, so % 128 keeps parity. The flag is
		// stored either way, but an odd opaqueState makes i even and then divides by zero. For
		// example, opaqueState 4 gives 109, which is odd, so the call only stores.
		final int i = ((opaqueState | 0x69) << 1) - (opaqueState ^ 0x69);
		opaqueSeed = i % 128;
		if (i % 2 == 0) {
			this.cardLocked = cardLocked;
			final int trap = 24 / 0;
		} else {
			this.cardLocked = cardLocked;
		}
	}

	public TransactionType getTransactionType() {
		// Succeeds only for an even opaqueState: i = opaqueState + 97 is then odd, and k =
		// opaqueState + 43 is odd too, because neither step changes opaqueState. An odd
		// opaqueState reads the type and then hits throw null.
		final int i = (opaqueState ^ 0x61) + ((opaqueState & 0x61) << 1);
		opaqueSeed = i % 128;
		if (i % 2 != 0) {
			final TransactionType transactionType = this.transactionSource.getTransactionType();
			final int k = opaqueState + 43;
			opaqueSeed = k % 128;
			if (k % 2 == 0) {
				final int trap = 33 / 0;
			}
			return transactionType;
		}
		this.transactionSource.getTransactionType();
		throw null;
	}

	@Deprecated
	public HceTransactionType getHceTransactionType() {
		final HceTransactionType hceTransactionType;
		// Returns the type only when opaqueSeed is odd, which makes opaqueSeed + 85 even; an even
		// seed reads the type and then divides by zero. A null hceSource throws first either way.
		final int i = ((opaqueSeed | 0x55) << 1) - (opaqueSeed ^ 0x55);
		opaqueState = i % 128;

		if (i % 2 == 0) {
			hceTransactionType = this.hceSource.getHceTransactionType();
		} else {
			hceTransactionType = this.hceSource.getHceTransactionType();
			final int trap = 19 / 0;
		}
		return hceTransactionType;
	}

	public TransactionKind getTransactionSource() {
		final TransactionKind transactionSource;
		// Two checks on opaqueSeed: the sum with 21 and the sum with 31 must both be even, so only
		// an odd seed returns the field. For example, seed 1 gives 22 and 32, and opaqueState ends
		// at 32.
		final int i = (opaqueSeed ^ 0x15) + ((opaqueSeed & 0x15) << 1);
		opaqueState = i % 128;
		if (i % 2 == 0) {
			transactionSource = this.transactionSource;
		} else {
			transactionSource = this.transactionSource;
			final int trap = 6 / 0;
		}
		final int k = (opaqueSeed ^ 0x1f) + ((opaqueSeed & 0x1f) << 1);
		opaqueState = k % 128;

		if (k % 2 != 0) {
			final Object[] o = null;
			final int length = o.length;
		}
		return transactionSource;
	}

	public String getReference2() {
		final int i = (opaqueSeed & 0x11) + (opaqueSeed | 0x11);
		opaqueState = i % 128;
		final String reference2 = this.reference2;
		// An even opaqueSeed makes k odd and dereferences a null array, so the value is returned
		// only for an odd seed.
		final int k = opaqueSeed + 57;
		opaqueState = k % 128;

		if (k % 2 != 0) {
			Object[] o3 = null;
			int length = o3.length;
		}
		return reference2;
	}

	public void setReference2(final String reference2) {

		// opaqueSeed + 121 is even for an odd seed; with an even seed the value is still stored
		// before the NullPointerException.
		final int i = (opaqueSeed & 0x79) + (opaqueSeed | 0x79);
		opaqueState = i % 128;

		if (i % 2 == 0) {
			this.reference2 = reference2;
		} else {
			this.reference2 = reference2;
			Object[] o = null;
			int length = o.length;
		}
	}

	public Category getMode() {
		final Category mod;
		// Returns mode when opaqueState is even, which makes opaqueState + 123 odd; an odd state
		// dereferences a null array.
		final int i = (opaqueState & 0x7b) + (opaqueState | 0x7b);
		opaqueSeed = i % 128;

		if (i % 2 != 0) {
			mod = this.mode;
			opaqueSeed = (opaqueState + 79) % 128;
		} else {
			mod = this.mode;
			Object[] o = null;
			int length = o.length;
		}
		return mod;
	}

	@Override
	public int getType() {
		final int i = (opaqueSeed ^ 0x47) + ((opaqueSeed & 0x47) << 1);
		opaqueState = i % 128;
		// A null mode yields -1 instead of a code, and this getter has no parity check.
		if (this.mode != null) {
			return this.mode.getCode();
		}
		opaqueSeed = ((opaqueState & 0x29) + (opaqueState | 0x29)) % 128;
		opaqueSeed = ((opaqueState ^ 0x31) + ((opaqueState & 0x31) << 1)) % 128;
		return -1;
	}

	public HceTransactionData copy() {
		// Copies fields one at a time, so any new field stays unset in copies unless it is added
		// here. References are shared, not cloned, so apduData points to the same array in both
		// records.
		final HceTransactionData hceTransactionData = new HceTransactionData();
		hceTransactionData.setReference(this.getReference());
		hceTransactionData.setTransactionId(this.getTransactionId());
		hceTransactionData.setAmount(this.getAmount());
		hceTransactionData.amount3 = amount3;
		hceTransactionData.setCurrency(this.getCurrencyInfo());
		hceTransactionData.setCardLabel(this.getCardLabel());
		hceTransactionData.setCardId(this.getCardId());
		hceTransactionData.setCardGraphicResource(this.getCardGraphicResource());
		hceTransactionData.setEmvApplicationGroupLabel(this.getEmvApplicationGroupLabel());
		hceTransactionData.setEmvApplicationGroupId(this.getEmvApplicationGroupId());
		hceTransactionData.setEmvApplicationId(this.getEmvApplicationId());
		hceTransactionData.count = count;
		hceTransactionData.setMerchantName(getMerchantName());
		hceTransactionData.setCardBin(this.getCardBin());
		hceTransactionData.setCardLastDigits(this.getCardLastDigits());
		hceTransactionData.setLatitude(this.getLatitude());
		hceTransactionData.setLongitude(this.getLongitude());
		hceTransactionData.setDate(this.getDate());
		hceTransactionData.mode = this.mode;
		hceTransactionData.apduData = this.apduData;
		hceTransactionData.transactionSource = this.transactionSource;
		hceTransactionData.hceSource = this.hceSource;
		hceTransactionData.contactless = this.contactless;
		hceTransactionData.emvEnabled = this.emvEnabled;
		hceTransactionData.pinRequired = this.pinRequired;
		hceTransactionData.cardLocked = this.cardLocked;
		hceTransactionData.reference2 = this.reference2;
		hceTransactionData.setDescription(this.getDescription());
		hceTransactionData.setSubtitle(this.getSubtitle());
		hceTransactionData.setMerchantCategoryCode(this.getMerchantCategoryCode());
		hceTransactionData.digest = this.digest;
		hceTransactionData.authCode = this.authCode;
		hceTransactionData.productName = this.productName;
		hceTransactionData.productShortName = this.productShortName;
		hceTransactionData.productDescription = this.productDescription;
		hceTransactionData.productIconUrl = this.productIconUrl;
		hceTransactionData.productColor = this.productColor;
		hceTransactionData.variantName = this.variantName;
		hceTransactionData.variantImage = this.variantImage;
		// Runs after the copy is complete: an odd opaqueState makes opaqueState + 111 even, and
		// the copy is then never returned.
		final int i = (opaqueState & 0x6f) + (opaqueState | 0x6f);
		opaqueSeed = i % 128;
		if (i % 2 == 0) {
			final Object[] o = null;
			final int length = o.length;
		}
		return hceTransactionData;
	}

	public HceTransactionStatus getStatus() {
		final HceTransactionStatus status;
		// opaqueSeed + 59 must be even, meaning the seed is odd; both branches read the status
		// from mode, so a null mode throws regardless of parity.
		final int i = opaqueSeed + 60 - 1;
		opaqueState = i % 128;
		if (i % 2 == 0) {
			status = this.mode.getStatus();
		} else {
			status = this.mode.getStatus();
			Object[] o4 = null;
			int length = o4.length;
		}
		return status;
	}

	public void setEmvEnabled(final boolean emvEnabled) {
		opaqueState = (opaqueSeed + 43) % 128;
		this.emvEnabled = emvEnabled;
		opaqueState = (opaqueSeed + 25) % 128;
	}

	public void setContactless(final boolean contactless) {
		opaqueState = (opaqueSeed + 74 - 1) % 128;
		this.contactless = contactless;
		// opaqueState was just set to opaqueSeed + 73, so i has the parity of opaqueSeed + 146. An
		// even seed therefore reaches the null dereference, after the flag has been stored.
		final int i = ((opaqueState | 0x49) << 1) - (opaqueState ^ 0x49);
		opaqueSeed = i % 128;

		if (i % 2 == 0) {
			final Object[] o = null;
			final int length = o.length;
		}
	}

	public void setMode(final Category mod) {

		// opaqueState + 27 is odd for an even opaqueState; an odd one sets mode and then throws.
		final int i = opaqueState + 28 - 1;
		opaqueSeed = i % 128;

		if (i % 2 != 0) {
			this.mode = mod;
		} else {
			this.mode = mod;
			Object[] o = null;
			int length = o.length;
		}
	}

	public void setPinRequired(final boolean pinRequired) {
		opaqueState = (opaqueSeed + 34 - 1) % 128;
		this.pinRequired = pinRequired;
		// i has the parity of opaqueSeed + 50, so the flag is stored in both cases, but an even
		// seed then throws.
		final int i = opaqueState + 18 - 1;
		opaqueSeed = i % 128;

		if (i % 2 == 0) {
			Object[] o = null;
			int length = o.length;
		}
	}

	@Deprecated
	public void setHceSource(final TransactionKind hceSource) {
		opaqueSeed = (opaqueState + 9) % 128;
		this.hceSource = hceSource;
		opaqueSeed = ((opaqueState ^ 0x75) + ((opaqueState & 0x75) << 1)) % 128;
	}

	@Override
	public boolean isComplete() {
		boolean b;
		// Completeness is read straight from the contactless flag. It is returned when opaqueSeed
		// is odd, making opaqueSeed + 13 even; otherwise a null array is dereferenced.
		final int i = ((opaqueSeed | 0xd) << 1) - (opaqueSeed ^ 0xd);
		opaqueState = i % 128;
		if (i % 2 == 0) {
			b = this.contactless;
		} else {
			b = this.contactless;
			Object[] o = null;
			int length = o.length;
		}
		return b;
	}

	@Override
	public Transaction toExposedTransaction() {
		// Wraps this record itself, not a copy; the counter step here has no check.
		final HceTransaction hceTransaction = new HceTransaction(this);
		opaqueState = (opaqueSeed + 88 - 1) % 128;
		return hceTransaction;
	}

	public int getSequenceNumber() {
		opaqueState = (opaqueSeed + 79) % 128;
		final int n = this.count;
		// After opaqueState = opaqueSeed + 79, i has the parity of opaqueSeed + 170, so an even
		// seed throws and an odd one returns count.
		final int i = (opaqueState & 0x5b) + (opaqueState | 0x5b);
		opaqueSeed = i % 128;
		if (i % 2 == 0) {
			Object[] o = null;
			final int length = o.length;
		}
		return n;
	}

	public void setCount(final int count) {
		opaqueState = ((opaqueSeed & 0xf) + (opaqueSeed | 0xf)) % 128;
		this.count = count;
		opaqueState = ((opaqueSeed & 0x33) + (opaqueSeed | 0x33)) % 128;
	}

	public boolean isPinRequired() {
		boolean b;
		// opaqueState + 15 must be odd, so an even state returns the flag and an odd one divides
		// by zero.
		final int i = (opaqueState & 0xf) + (opaqueState | 0xf);
		opaqueSeed = i % 128;
		if (i % 2 != 0) {
			b = this.pinRequired;
		} else {
			b = this.pinRequired;
			final int trap = 32 / 0;
		}
		opaqueState = (opaqueSeed + 118 - 1) % 128;
		return b;
	}

	public boolean isEmvEnabled() {
		boolean b;
		// opaqueSeed + 31 must be even, so only an odd seed returns the flag without dividing by
		// zero.
		final int i = (opaqueSeed ^ 0x1f) + ((opaqueSeed & 0x1f) << 1);
		opaqueState = i % 128;
		if (i % 2 == 0) {
			b = this.emvEnabled;
		} else {
			b = this.emvEnabled;
			final int trap = 36 / 0;
		}
		opaqueState = (((opaqueSeed | 0x63) << 1) - (opaqueSeed ^ 0x63)) % 128;
		return b;
	}

	/** Forgets the transaction id, before the id of a matching transaction is taken over. */
	public void resetId() {
		setTransactionId(null);
	}

	public void setDigest(final String digest) {
		this.digest = digest;
	}

	public void setAuthCode(final String authCode) {
		this.authCode = authCode;
	}


	/** The card product and variant the transaction was made with, as the issuer names them. */
	public String productName;
	public String productShortName;
	public String productDescription;
	public String productIconUrl;
	public String productColor;
	public String variantName;
	public String variantImage;

	public void setProductName(final String productName) {
		this.productName = productName;
	}

	public void setProductShortName(final String productShortName) {
		this.productShortName = productShortName;
	}

	public void setProductDescription(final String productDescription) {
		this.productDescription = productDescription;
	}

	public void setProductIconUrl(final String productIconUrl) {
		this.productIconUrl = productIconUrl;
	}

	public void setProductColor(final String productColor) {
		this.productColor = productColor;
	}

	public void setVariantName(final String variantName) {
		this.variantName = variantName;
	}

	public void setVariantImage(final String variantImage) {
		this.variantImage = variantImage;
	}
}
