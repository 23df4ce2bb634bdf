package com.ts.mobile.sdk;

import com.ts.mobile.sdk.impl.AuthenticationActionParameterTargetSelectionImpl;

/**
 * Parameter signalling that whatever action the parameter is used with should be performed against the specified
 * target.
 */
public abstract class AuthenticationActionParameterTargetSelection extends
    AuthenticationActionParameter
{
    /**
     * __tarsusInterfaceName should not be modified.
     */
    public static String __tarsusInterfaceName = "AuthenticationActionParameterTargetSelection";

    /*
     * The target for whatever action the parameter is used with.
     */
    public AuthenticatorTarget mTarget;

    /**
     * Default empty constructor.
     */
    public AuthenticationActionParameterTargetSelection()
    {
    }

    /**
     * Create a AuthenticationActionParameterTargetSelection populated with the provided
     * parameters.
     *
     * @param target Specifies the authenticator target to which the action should be applied.
     *
     * @returns A newly created ActionParameterTargetSelection.
     */
    public static AuthenticationActionParameterTargetSelection create(AuthenticatorTarget target)
    {
        // The class is abstract, so creation goes through the implementation class. The target is
        // passed on unchanged.
        return AuthenticationActionParameterTargetSelectionImpl.createImpl(target);
    }

    /**
     * Returns null until a target has been set, either here or by the factory.
     */
    public AuthenticatorTarget getTarget()
    {
        return this.mTarget;
    }

    /**
     * Stores the reference without any check, so null is accepted.
     */
    public void setTarget(AuthenticatorTarget target)
    {
        this.mTarget = target;
    }
}
