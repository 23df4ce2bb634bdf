package com.ts.mobile.sdk;

/**
 * Interface of input response for FIDO 2 authentications.
 *
 * Authentication failed.
 */
public abstract class Fido2AuthenticationFailedResponse extends Fido2InputResponse
{
    /**
     * __tarsusInterfaceName should not be modified.
     */
    public static String __tarsusInterfaceName = "Fido2AuthenticationFailedResponse";


    /**
     * Holds an AuthenticationError, which is a RuntimeException, so it can be thrown as it is.
     */
    public AuthenticationError mFailureError;



    /**
     * Default empty constructor.
     */
    public Fido2AuthenticationFailedResponse() {
    }

    /**
     * The error describing the authentication failure.
     */
    public AuthenticationError getFailureError()
    {
        // Null until setFailureError is called.
        return this.mFailureError;
    }

    public void setFailureError(AuthenticationError failureError)
    {
        this.mFailureError = failureError;
    }
}
