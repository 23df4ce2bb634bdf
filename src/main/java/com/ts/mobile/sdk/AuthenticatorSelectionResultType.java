package com.ts.mobile.sdk;

/**
 * Result types SelectAuthenticatorHandler can return.
 */
public enum AuthenticatorSelectionResultType
{
    /**
     * The handler selected an auhetnicator
     */
    SelectAuthenticator,

    /**
     * The handler choose to abort
     */
    Abort;

    AuthenticatorSelectionResultType() {
    }

    /**
     * Returns the constant with the given ordinal.
     */
    public static AuthenticatorSelectionResultType valueOf(Integer ordinal)
    {
        // Valid ordinals are 0 and 1: SelectAuthenticator and Abort. Any other value throws.
        return values()[ordinal];
    }
}
