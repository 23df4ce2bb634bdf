package com.ts.mobile.sdk;

/**
 * A target an authenticator sends its challenge to.
 */
public abstract class AuthenticatorTarget {
    public static String __tarsusInterfaceName = "AuthenticatorTarget";
    public String mDescription;

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }
}
