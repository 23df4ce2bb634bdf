package fr.welvivik.sdk.transaction.checkout;

/**
 * Enumerates possible reasons for decline of a Checkout transaction.
 *
 * @see WalletCheckoutTransactionCallback#onDecline(Context, CheckoutTransactionDeclineReason, boolean, WelvivikError, CheckoutTransaction)
 */
@SuppressWarnings("unused")
public enum CheckoutTransactionDeclineReason {

    /**
     * The customer credentials were invalid.
     */
    InvalidCustomerCredentials,

    /**
     * The transaction was declined.
     */
    Declined,

    /**
     * The transaction was cancelled.
     */
    Cancelled,

    /**
     * The transaction timed out.
     */
    Timeout,

    /**
     * The transaction was aborted because a new transaction has started.
     */
    AbortedByNewTransaction;
}
