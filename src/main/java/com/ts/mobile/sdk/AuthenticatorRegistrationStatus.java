package com.ts.mobile.sdk;

/**
 * Authenticator registration states.
 */
public enum AuthenticatorRegistrationStatus
{
    /**
     * The requested authenticator is registered and valid to use.
     */
    Registered,

    /**
     * The requested authenticator is not registered.
     */
    Unregistered,

    /**
     * The requested authenticator is registered, but invalid to use it as it is considered to be invalidated by the
     * SDK.
     */
    LocallyInvalid;

    AuthenticatorRegistrationStatus() {
    }

    /**
     * Returns the constant with the given ordinal.
     */
    public static AuthenticatorRegistrationStatus valueOf(Integer ordinal)
    {
        // Valid ordinals are 0 to 2. 2 is LocallyInvalid, and anything else throws
        // ArrayIndexOutOfBoundsException.
        return values()[ordinal];
    }
}
