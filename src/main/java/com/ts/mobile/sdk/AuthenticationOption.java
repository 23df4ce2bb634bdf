package com.ts.mobile.sdk;

import java.util.List;

/**
 * One choice offered by selectAuthenticator.
 */
public abstract class AuthenticationOption {
    public static String __tarsusInterfaceName = "AuthenticationOption";
    public AuthenticatorDescription mAuthenticator;
    public List<AuthenticationActionParameter> mSuggestedParameters;

    public AuthenticatorDescription getAuthenticator() {
        return mAuthenticator;
    }

    public void setAuthenticator(AuthenticatorDescription authenticator) {
        mAuthenticator = authenticator;
    }

    public List<AuthenticationActionParameter> getSuggestedParameters() {
        return mSuggestedParameters;
    }

    public void setSuggestedParameters(List<AuthenticationActionParameter> suggestedParameters) {
        mSuggestedParameters = suggestedParameters;
    }
}
