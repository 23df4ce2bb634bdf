package com.ts.mobile.sdk;

/**
 * A user known to the SDK on this device.
 */
public abstract class UserInfo {
    public static String __tarsusInterfaceName = "UserInfo";
    public String mUserId;
    public String mDisplayName;
    public Boolean mDeviceBound;
    public Boolean mHasLoggedIn;

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    public void setDisplayName(String displayName) {
        mDisplayName = displayName;
    }

    public Boolean getDeviceBound() {
        return mDeviceBound;
    }

    public void setDeviceBound(Boolean deviceBound) {
        mDeviceBound = deviceBound;
    }

    public Boolean getHasLoggedIn() {
        return mHasLoggedIn;
    }

    public void setHasLoggedIn(Boolean hasLoggedIn) {
        mHasLoggedIn = hasLoggedIn;
    }
}
