package app.checkout;

import fr.welvivik.sdk.transaction.checkout.CheckoutTransactionStatus;

/**
 * The phase, and in the end the outcome, of a checkout transaction.
 */
public enum ExtConverter {
    FIRST(CheckoutTransactionStatus.OnGoing),
    DEFAULT(CheckoutTransactionStatus.Declined),
    SUCCESS(CheckoutTransactionStatus.Authenticated),
    UNKNOWN(CheckoutTransactionStatus.Unknown);

    public final CheckoutTransactionStatus status;

    ExtConverter(CheckoutTransactionStatus status) {
        this.status = status;
    }

    public final int toCode() {
        return ordinal();
    }

    public final CheckoutTransactionStatus toStatus() {
        return this.status;
    }
}
