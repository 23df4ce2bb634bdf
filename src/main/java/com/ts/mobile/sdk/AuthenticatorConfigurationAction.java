package com.ts.mobile.sdk;

/**
 * Configuration Action that needs to be performed.
 *
 * This can be determined based on multiple factors like whether the authenticator is registered (and valid) or not,
 * whether policy needs updating, whether the authenticator is in transient state (e.g. waiting for API level to handle)
 * etc.
 *
 * AuthenticatorConfigurationAction describes actions shall be performed on an enrollment.
 *
 * Check performed configuration actions at onActionFinishedOrContinued.
 */
public enum AuthenticatorConfigurationAction
{
    /**
     * Means that an authenticator of a given type is configured for the first time.
     *
     * This configuration type can occur if an autheticator is registered for the first time on the authentication
     * device, or if a user had deregistered it and re-registered it.
     */
    Register,

    /**
     * Means that an authenticator of a given type and id is configured for deletion.
     *
     * This configuration type can occur if an autheticator is deregistered from the authentication device.
     */
    Unregister,

    /**
     * Means that an enrolled, previously valid authenticator needs reregistration.
     *
     * This configuration is done when a registered authenticator is not valid due to some reason and it is possible (or
     * needs) to recover it by reregister the same authenticator in id/type (with a new Id).
     *
     * It is up to application decision whether reregistration is required or not due to authenticator validation
     * status.
     */
    Reregister;

    /**
     * The constants carry no data of their own, so their numeric form is the position alone.
     */
    AuthenticatorConfigurationAction() {
    }

    /**
     * Returns the constant with the given ordinal.
     */
    public static AuthenticatorConfigurationAction valueOf(Integer ordinal)
    {
        // Valid ordinals are 0 to 2: Register, Unregister, Reregister. Inserting a constant before
        // Reregister would change what 2 means.
        return values()[ordinal];
    }
}
