package com.ts.mobile.sdk;

/**
 * Means the property of an error.
 */
public enum AuthenticationErrorProperty
{
    /**
     * Property of class `AuthenticatorExternalConfigError`.
     */
    AuthenticatorExternalConfigErrorReason,

    /**
     * Property of class `AuthenticatorInvalidInputError`.
     */
    AuthenticatorInvalidInputErrorDescription,

    /**
     * Property of class `InvalidIdTokenError`.
     */
    InvalidIdTokenErrorReason,

    /**
     * Indicates that the user record was deleted.
     */
    UserRecordDeleted;

    AuthenticationErrorProperty() {
    }

    /**
     * Returns the constant with the given ordinal.
     */
    public static AuthenticationErrorProperty valueOf(Integer ordinal)
    {
        // Maps by declaration order: 0 is AuthenticatorExternalConfigErrorReason and 3 is
        // UserRecordDeleted. Any other value throws ArrayIndexOutOfBoundsException.
        return values()[ordinal];
    }
}
