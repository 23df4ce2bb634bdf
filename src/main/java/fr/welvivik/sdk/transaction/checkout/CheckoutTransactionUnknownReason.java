package fr.welvivik.sdk.transaction.checkout;

/**
 * Enumerates possible reasons for an unknown Checkout transaction result.
 *
 * @see WalletCheckoutTransactionCallback#onUnknown(Context, CheckoutTransactionUnknownReason, CheckoutTransaction)
 */
@SuppressWarnings("unused")
public enum CheckoutTransactionUnknownReason {

    /**
     * The network is unreachable.
     */
    NetworkUnreachable,

    /**
     * The transaction has failed on the technical side.
     */
    TechnicalError,
}
