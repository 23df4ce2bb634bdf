package com.ts.mobile.sdk;

import com.ts.mobile.sdk.impl.AuthenticatorSelectionResultImpl;

import java.util.List;

/**
 * Result of an authenticator selection.
 */
public abstract class AuthenticatorSelectionResult
{
    /**
     * __tarsusInterfaceName should not be modified.
     */
    public static String __tarsusInterfaceName = "AuthenticatorSelectionResult";


    /**
     * The fields are public and have setters, so a result can still change after a factory method
     * returns it.
     */
    public AuthenticatorSelectionResultType mResultType;

    public AuthenticatorDescription mSelectedAuthenticator;

    public List<AuthenticationActionParameter> mSelectedAuthenticationParameters;



    /**
     * Default empty constructor.
     */
    public AuthenticatorSelectionResult() {
    }

    /**
     * creates an abort request for the SelectAuthenticatario If this result is returned by the SelectAuthenticatorHandler,
     * the orchestration should be aborted.
     */
    public static AuthenticatorSelectionResult createAbortRequest()
    {
        // Uses the no-argument implementation constructor. Of the three factories, only this one
        // is documented as an abort.
        return new AuthenticatorSelectionResultImpl();
    }

    /**
     * creates an selection request for the SelectAuthenticator smomething will be selected
     *
     * @param authenticator the selected authenticator
     * @param authenticationParameters parameters for the selected authenticator
     *
     * @return a new selection result
     */
    public static AuthenticatorSelectionResult createParameterizedSelectionRequest(AuthenticatorDescription authenticator,
        List<AuthenticationActionParameter> authenticationParameters)
    {
        // The parameter list is handed on as given, without a copy.
        return new AuthenticatorSelectionResultImpl(authenticator, authenticationParameters);
    }

    /**
     * creates an selection request for the SelectAuthenticator smomething will be selected
     *
     * @param authenticator the selected authenticator
     *
     * @return a new selection result
     */
    public static AuthenticatorSelectionResult createSelectionRequest(AuthenticatorDescription authenticator)
    {
        // Like createParameterizedSelectionRequest, but no authentication parameters are passed.
        return new AuthenticatorSelectionResultImpl(authenticator);
    }

    public AuthenticatorSelectionResultType getResultType()
    {
        return this.mResultType;
    }

    public void setResultType(AuthenticatorSelectionResultType resultType)
    {
        this.mResultType = resultType;
    }

    public AuthenticatorDescription getSelectedAuthenticator()
    {
        return this.mSelectedAuthenticator;
    }

    public void setSelectedAuthenticator(AuthenticatorDescription selectedAuthenticator)
    {
        this.mSelectedAuthenticator = selectedAuthenticator;
    }

    public List<AuthenticationActionParameter> getSelectedAuthenticationParameters()
    {
        // Returns the list itself, so changes made by a caller show up in this result.
        return this.mSelectedAuthenticationParameters;
    }

    public void setSelectedAuthenticationParameters(List<AuthenticationActionParameter> selectedAuthenticationParameters)
    {
        this.mSelectedAuthenticationParameters = selectedAuthenticationParameters;
    }
}
