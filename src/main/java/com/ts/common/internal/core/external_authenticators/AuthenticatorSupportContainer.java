package com.ts.common.internal.core.external_authenticators;

import com.ts.common.internal.core.web.data.controlflow.authentication.AuthenticationMethodType;

/**
 * Tells which authentication methods this device supports.
 */
public interface AuthenticatorSupportContainer {
    boolean isSupported(AuthenticationMethodType type);
}
