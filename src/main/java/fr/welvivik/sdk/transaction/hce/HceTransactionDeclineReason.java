package fr.welvivik.sdk.transaction.hce;

/**
 * Enumerates possible reasons for decline of an HCE transaction.
 */
@Deprecated
@SuppressWarnings("unused")
public enum HceTransactionDeclineReason {

    /**
     * The customer credentials were invalid.
     */
    InvalidCustomerCredentials,

    /**
     * The transaction was declined.
     */
    Declined,

    /**
     * The transaction was cancelled by the application or the terminal.
     */
    CancelledByAppOrTerminal,
}
