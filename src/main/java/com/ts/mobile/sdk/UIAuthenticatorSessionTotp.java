package com.ts.mobile.sdk;

/**
 * The TOTP authenticator session.
 */
public interface UIAuthenticatorSessionTotp extends UIAuthenticatorSession<TotpInput> {
    String __tarsusInterfaceName = "UIAuthenticatorSessionTotp";
}
