package com.ts.mobile.sdk;

/**
 * The session mode that is required by the currently requested authentication.
 */
public enum AuthenticatorSessionMode
{
    /**
     * The authentication requires that an authentication mode session is established.
     */
    Authentication,

    /**
     * The authentication requires that a registration mode session is established.
     */
    Registration;

    AuthenticatorSessionMode() {
    }

    /**
     * Returns the constant with the given ordinal.
     */
    public static AuthenticatorSessionMode valueOf(Integer ordinal)
    {
        // 0 is Authentication and 1 is Registration. Other values throw
        // ArrayIndexOutOfBoundsException, and null throws NullPointerException.
        return values()[ordinal];
    }
}
