package com.ts.mobile.sdk.impl;

import com.ts.mobile.sdk.AuthenticationActionParameterTargetSelection;
import com.ts.mobile.sdk.AuthenticatorTarget;

/**
 * Implements {@link AuthenticationActionParameterTargetSelection}.
 */
public class AuthenticationActionParameterTargetSelectionImpl extends AuthenticationActionParameterTargetSelection {
    public static AuthenticationActionParameterTargetSelection createImpl(AuthenticatorTarget target) {
        AuthenticationActionParameterTargetSelection selection = new AuthenticationActionParameterTargetSelectionImpl();
        selection.setTarget(target);
        return selection;
    }
}
