/*
 * Wraps a list of chosen authenticator targets and a concrete authenticator input. Three static
 * factories each supply one of these through TargetBasedAuthenticatorInputImpl. The two type
 * parameters bind the wrapped input type and the target type, so the accessors stay typed without
 * casts while reading and writing the public fields directly.
 */
package com.ts.mobile.sdk;

import com.ts.mobile.sdk.impl.TargetBasedAuthenticatorInputImpl;

import java.util.List;

/**
 * Wrapper structure for TargetBasedAuthenticatorInput input containing one or more selected targets.
 */
public abstract class TargetBasedAuthenticatorInput<ConcreteAuthenticatorInputType extends InputResponseType, TargetType extends AuthenticatorTarget>
		extends InputResponseType {
    
    /**
    * Constructor
    */
    public static <
      ConcreteAuthenticatorInputType extends InputResponseType,
      TargetType extends AuthenticatorTarget
    > TargetBasedAuthenticatorInput<ConcreteAuthenticatorInputType, TargetType> createTargetSelectionRequest(
            TargetType target) {
        // The explicit type arguments carry this method's type parameters to the Impl factory,
        // since a lone target argument gives no way to infer the input type.
        return TargetBasedAuthenticatorInputImpl.<ConcreteAuthenticatorInputType, TargetType>createTargetSelectionRequestImpl(
                target);
    }
    
    /**
    * Constructor
    */
    public static <
      ConcreteAuthenticatorInputType extends InputResponseType,
      TargetType extends AuthenticatorTarget
    > TargetBasedAuthenticatorInput<ConcreteAuthenticatorInputType, TargetType> createTargetsSelectionRequest(
            List<TargetType> targets) {
        // Takes a whole list for selecting several targets; the list reference is handed on as
        // given, with no empty or null check here.
        return TargetBasedAuthenticatorInputImpl.<ConcreteAuthenticatorInputType, TargetType>createTargetsSelectionRequestImpl(
                targets);
    }
    
    /**
    * Constructor
    */
    public static <
      ConcreteAuthenticatorInputType extends InputResponseType,
      TargetType extends AuthenticatorTarget
    > TargetBasedAuthenticatorInput<ConcreteAuthenticatorInputType, TargetType> createAuthenticatorInput(
            ConcreteAuthenticatorInputType authenticatorInput) {
        // Here the target type cannot be inferred from the argument, so the explicit type
        // arguments carry it to the Impl factory.
        return TargetBasedAuthenticatorInputImpl.<ConcreteAuthenticatorInputType, TargetType>createAuthenticatorInputImpl(
                authenticatorInput);
    }
    
    /**
    * Getter
    */
    public ConcreteAuthenticatorInputType getAuthenticatorInput() {
        return mAuthenticatorInput;
    }
    
    /**
    * Getter
    */
    public List<TargetType> getSelectedTargets() {
        // Returns the stored list reference itself, so changes made through it alter this object's
        // selection.
        return mSelectedTargets;
    }
    
    /**
    * Setter
    */
    public void setAuthenticatorInput(ConcreteAuthenticatorInputType authenticatorInput) {
        mAuthenticatorInput = authenticatorInput;
    }
    
    /**
    * Setter
    */
    public void setSelectedTargets(List<TargetType> selectedTargets) {
        mSelectedTargets = selectedTargets;
    }
    
    public static String __tarsusInterfaceName = "TargetBasedAuthenticatorInput";
    public ConcreteAuthenticatorInputType mAuthenticatorInput;
    public List<TargetType> mSelectedTargets;
}
