package fr.welvivik.sdk.transaction.hce;

/**
 * Enumerates the possible status of an HCE transaction.
 */
@SuppressWarnings("unused")
public enum HceTransactionStatus {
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
     * Indicates the transaction is successful.
     */
    Success,

    /**
     * Indicates the transaction was cleared.
     */
    Cleared,

    /**
     * Indicates the transaction was reversed.
     */
    Reversed,
}
