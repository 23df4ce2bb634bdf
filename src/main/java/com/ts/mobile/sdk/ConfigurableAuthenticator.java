package com.ts.mobile.sdk;

import java.util.List;

/**
 * An authenticator in the configuration session, with the actions the policy allows on it.
 */
public abstract class ConfigurableAuthenticator {
    public static String __tarsusInterfaceName = "ConfigurableAuthenticator";
    public AuthenticatorDescription mDescription;
    public List<AuthenticatorConfigurationAction> mAvailableActions;

    public AuthenticatorDescription getDescription() {
        return mDescription;
    }

    public void setDescription(AuthenticatorDescription description) {
        mDescription = description;
    }

    public List<AuthenticatorConfigurationAction> getAvailableActions() {
        return mAvailableActions;
    }

    public void setAvailableActions(List<AuthenticatorConfigurationAction> availableActions) {
        mAvailableActions = availableActions;
    }
}
