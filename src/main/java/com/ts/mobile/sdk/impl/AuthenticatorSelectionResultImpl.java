/*
 * Builds the result of choosing an authenticator, which takes one of two shapes. An abort result
 * only sets the type to Abort. A selection result sets the type to SelectAuthenticator and also
 * fills in the chosen authenticator and its parameter list. Each static factory simply delegates
 * to the matching constructor.
 */
package com.ts.mobile.sdk.impl;

import com.ts.mobile.sdk.AuthenticationActionParameter;
import com.ts.mobile.sdk.AuthenticatorDescription;
import com.ts.mobile.sdk.AuthenticatorSelectionResult;
import com.ts.mobile.sdk.AuthenticatorSelectionResultType;

import java.util.LinkedList;
import java.util.List;

public class AuthenticatorSelectionResultImpl extends AuthenticatorSelectionResult {

    public static AuthenticatorSelectionResult createAbortRequestImpl() {
        return new AuthenticatorSelectionResultImpl();
    }

    public static AuthenticatorSelectionResult createParameterizedSelectionRequestImpl(
        AuthenticatorDescription authenticatorDescription,
        List<AuthenticationActionParameter> authenticationParameters)
    {
        return new AuthenticatorSelectionResultImpl(authenticatorDescription, authenticationParameters);
    }

    public static AuthenticatorSelectionResult createSelectionRequestImpl(AuthenticatorDescription description)
    {
        return new AuthenticatorSelectionResultImpl(description);
    }

    public AuthenticatorSelectionResultImpl() {
        // No authenticator or parameters are set here, so only the result type carries
        // information.
        setResultType(AuthenticatorSelectionResultType.Abort);
    }

    public AuthenticatorSelectionResultImpl(
        AuthenticatorDescription authenticatorDescription,
        List<AuthenticationActionParameter> authenticationParameters)
    {
        setSelectedAuthenticator(authenticatorDescription);
        setResultType(AuthenticatorSelectionResultType.SelectAuthenticator);
        // The list is stored as passed, so a null list from the caller stays null.
        setSelectedAuthenticationParameters(authenticationParameters);
    }

    public AuthenticatorSelectionResultImpl(AuthenticatorDescription description)
    {
        // A fresh empty list gives a selection made without parameters a non-null, empty parameter
        // list.
        List<AuthenticationActionParameter> parameters = new LinkedList<>();

        setSelectedAuthenticator(description);
        setResultType(AuthenticatorSelectionResultType.SelectAuthenticator);
        setSelectedAuthenticationParameters(parameters);
    }
}
