package fr.welvivik.sdk.transaction.hce;

/**
 * Enumerates the possible types of an HCE transaction.
 */
@SuppressWarnings("unused")
public enum TransactionType {

    /**
     * Indicates a transaction of an unknown or undetermined type.
     */
    Unknown,

    /**
     * Indicates a transaction of the purchase type.
     */
    Purchase,

    /**
     * Indicates a transaction of the refund type.
     */
    Refund,

    /**
     * Indicates a transaction of the ATM type.
     */
    ATM,

    /**
     * Indicates a transaction of the cash back type.
     */
    CashBack;
}
