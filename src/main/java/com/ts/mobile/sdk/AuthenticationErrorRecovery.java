package com.ts.mobile.sdk;

/**
 * Recovery methods the Authentication framework can attempt when an error occurs.
 *
 * Recovery methods shall be returned by a ProcessErrorRecovery handler, the given enum symbols are those the
 * Authentication framework will use for specific recovery operations.
 */
public enum AuthenticationErrorRecovery
{
    /**
     * Attempt to retry the authenticator last retried for authentication, authenticator registration changes shall not
     * be supposed.
     */
    RetryAuthenticator,

    /**
     * Attempt to change authenticator, authenticator registration changes shall be supposed.
     *
     * The best typical use case of this recovery method is to attempt to change the authentication methods provided to
     * the user e.g. recover from renaming an authenticator during authentication, when the Authentication framework
     * tried to use the historic authenticator information.
     */
    ChangeAuthenticator,

    /**
     * This is special since the framework will only allow to use if the error occurs during the first step of 2-step
     * approval flow. This allows the customer to ask for a new target to be selected through the selectTarget handler
     * as if there were no target selections in the approval flow and then prepare a new approval instance for that
     * target.
     */
    SelectAuthenticator,

    /**
     * Attempt to recover from an error by simply failing the ActionResult.
     *
     * The Authentication framework will fail the ActionResult controlled by the error handler with the given error once
     * this recovery method is returned from a handler.
     */
    Fail;

    /**
     * The constants carry no data, so only their order distinguishes them numerically.
     */
    AuthenticationErrorRecovery() {
    }

    /**
     * Returns the constant with the given ordinal.
     */
    public static AuthenticationErrorRecovery valueOf(Integer ordinal)
    {
        // Maps by declaration order: 0 is RetryAuthenticator and 3 is Fail. Any other value throws
        // ArrayIndexOutOfBoundsException, and null throws NullPointerException.
        return values()[ordinal];
    }
}
