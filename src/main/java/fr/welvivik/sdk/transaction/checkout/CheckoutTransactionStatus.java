package fr.welvivik.sdk.transaction.checkout;

/**
 * Enumerates the possible status of a Checkout transaction.
 */
@SuppressWarnings("unused")
public enum CheckoutTransactionStatus {
    /**
     * Indicates the transaction is ongoing.
     */
    OnGoing,

    /**
     * Indicates the status of the transaction is unknown.
     */
    Unknown,

    /**
     * Indicates the transaction has been declined.
     */
    Declined,

    /**
     * Indicates the transaction successfully authenticated the customer.
     */
    Authenticated,
}
