package fr.welvivik.sdk.authentication.prompt;

/**
 * Enumerates the potential causes for a failure related to the authentication of the customer
 * possessing a card.
 */
public enum CustomerAuthenticationFailureReason {
    /**
     * The authentication of the customer has been cancelled.
     */
    Cancelled,

    /**
     * The authentication of the customer is locked.
     */
    Locked,

    /**
     * The customer has not succeeded to complete the authentication in the allotted time.
     */
    Timeout,

    /**
     * The authentication method is not supported.
     */
    Unsupported,

    /**
     * The authentication cannot be completed due to an internal failure.
     */
    InternalError,
}
