package com.ts.mobile.sdk;

/**
 * An authenticator as the policy offers it: id, display name, type and the user's state with it.
 */
public abstract class AuthenticatorDescription {
    public static String __tarsusInterfaceName = "AuthenticatorDescription";
    public String mAuthenticatorId;
    public String mName;
    public AuthenticatorType mType;
    public Boolean mDefaultAuthenticator;
    public Boolean mRegistered;
    public AuthenticatorRegistrationStatus mRegistrationStatus;
    public Boolean mLocked;
    public Boolean mExpired;
    public Boolean mSupportedOnDevice;

    public String getAuthenticatorId() {
        return mAuthenticatorId;
    }

    public void setAuthenticatorId(String authenticatorId) {
        mAuthenticatorId = authenticatorId;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public AuthenticatorType getType() {
        return mType;
    }

    public void setType(AuthenticatorType type) {
        mType = type;
    }

    public Boolean getDefaultAuthenticator() {
        return mDefaultAuthenticator;
    }

    public void setDefaultAuthenticator(Boolean defaultAuthenticator) {
        mDefaultAuthenticator = defaultAuthenticator;
    }

    public Boolean getRegistered() {
        return mRegistered;
    }

    public void setRegistered(Boolean registered) {
        mRegistered = registered;
    }

    public AuthenticatorRegistrationStatus getRegistrationStatus() {
        return mRegistrationStatus;
    }

    public void setRegistrationStatus(AuthenticatorRegistrationStatus registrationStatus) {
        mRegistrationStatus = registrationStatus;
    }

    public Boolean getLocked() {
        return mLocked;
    }

    public void setLocked(Boolean locked) {
        mLocked = locked;
    }

    public Boolean getExpired() {
        return mExpired;
    }

    public void setExpired(Boolean expired) {
        mExpired = expired;
    }

    public Boolean getSupportedOnDevice() {
        return mSupportedOnDevice;
    }

    public void setSupportedOnDevice(Boolean supportedOnDevice) {
        mSupportedOnDevice = supportedOnDevice;
    }
}
