package com.ts.mobile.sdk;

/**
 * Base of the FIDO authenticator responses: a success or a failure.
 */
public abstract class FidoInputResponse extends InputResponseType {
    public static String __tarsusInterfaceName = "FidoInputResponse";
}
