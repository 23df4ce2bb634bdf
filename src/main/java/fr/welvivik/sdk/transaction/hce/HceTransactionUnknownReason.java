package fr.welvivik.sdk.transaction.hce;

/**
 * Enumerates possible reasons for an unknown HCE transaction result.
 */
@SuppressWarnings("unused")
public enum HceTransactionUnknownReason {

    /**
     * The network is unreachable.
     */
    NetworkUnreachable,

    /**
     * The transaction has been aborted because a new one is proceeding.
     */
    AbortedByNewTransaction,

    /**
     * The reason is unknown.
     */
    Unknown,

    /**
     * The transaction has failed on the technical side.
     */
    TechnicalError,

    /**
     * The wallet was locked while the transaction was ongoing.
     */
    WalletLocked,

    /**
     * The wallet was logged out while the transaction was ongoing.
     */
    WalletLogout,

    /**
     * The wallet was deleted while the transaction was ongoing.
     */
    WalletDeleted,
}
