package com.ts.mobile.sdk.impl;

import com.ts.mobile.sdk.AuthenticatorTarget;
import com.ts.mobile.sdk.InputResponseType;
import com.ts.mobile.sdk.TargetBasedAuthenticatorInput;

import java.util.Collections;
import java.util.List;

/**
 * Implements {@link TargetBasedAuthenticatorInput}: a selection of targets or the authenticator's
 * own input.
 */
public class TargetBasedAuthenticatorInputImpl<ConcreteAuthenticatorInputType extends InputResponseType, TargetType extends AuthenticatorTarget>
        extends TargetBasedAuthenticatorInput<ConcreteAuthenticatorInputType, TargetType> {

    public static <ConcreteAuthenticatorInputType extends InputResponseType, TargetType extends AuthenticatorTarget>
            TargetBasedAuthenticatorInput<ConcreteAuthenticatorInputType, TargetType> createTargetSelectionRequestImpl(TargetType target) {
        return createTargetsSelectionRequestImpl(Collections.singletonList(target));
    }

    public static <ConcreteAuthenticatorInputType extends InputResponseType, TargetType extends AuthenticatorTarget>
            TargetBasedAuthenticatorInput<ConcreteAuthenticatorInputType, TargetType> createTargetsSelectionRequestImpl(List<TargetType> targets) {
        TargetBasedAuthenticatorInputImpl<ConcreteAuthenticatorInputType, TargetType> input = new TargetBasedAuthenticatorInputImpl<>();
        input.setSelectedTargets(targets);
        return input;
    }

    public static <ConcreteAuthenticatorInputType extends InputResponseType, TargetType extends AuthenticatorTarget>
            TargetBasedAuthenticatorInput<ConcreteAuthenticatorInputType, TargetType> createAuthenticatorInputImpl(ConcreteAuthenticatorInputType authenticatorInput) {
        TargetBasedAuthenticatorInputImpl<ConcreteAuthenticatorInputType, TargetType> input = new TargetBasedAuthenticatorInputImpl<>();
        input.setAuthenticatorInput(authenticatorInput);
        return input;
    }
}
