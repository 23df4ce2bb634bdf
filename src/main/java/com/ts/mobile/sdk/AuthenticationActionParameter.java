package com.ts.mobile.sdk;

/**
 * A parameter sent with the selection of an authenticator.
 */
public abstract class AuthenticationActionParameter {
    public static String __tarsusInterfaceName = "AuthenticationActionParameter";
}
