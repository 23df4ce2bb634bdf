package com.ts.mobile.sdk;

/**
 * Fallback Action that needs to be performed.
 *
 * This can be determined based on the selected authenticator strategy.
 *
 * `AuthenticatorFallbackAction` describes actions shall be performed on an enrollment.
 */
public enum AuthenticatorFallbackAction
{
    /**
     * Fallback to provided fallback options (if available).
     *
     * If there is no fallback, this will have the same effects as `RETRY`, unless fallback options are registered via
     * methods of `AuthenticatorFlowConfigurationStrategy`.
     *
     * This is the default action.
     */
    Fallback,

    /**
     * Offer current and fallback authenticator options in an authentication menu.
     *
     * `AuthenticatorFallbackAction#Fallback` can also lead to an `AuthenticatorFallbackAction#AuthMenu` in cases where
     * a user chooses to switch authenticator.
     */
    AuthMenu,

    /**
     * Retries current authenticator.
     *
     * This means the system will try to authenticate with the selected authenticator and will not consider fallback
     * methods.
     */
    Retry,

    /**
     * Cancel entire authentication.
     */
    Cancel;

    /**
     * The constants carry no data, so only their declaration order gives them a number.
     */
    AuthenticatorFallbackAction() {
    }

    /**
     * Returns the constant with the given ordinal.
     */
    public static AuthenticatorFallbackAction valueOf(Integer ordinal)
    {
        // Maps by declaration order: 0 is Fallback, the documented default, and 3 is Cancel.
        // Values outside 0 to 3 throw.
        return values()[ordinal];
    }
}
