package com.ts.mobile.sdk;

/**
 * Versions of the SDK parts.
 */
public abstract class VersionInfo {
    public static String __tarsusInterfaceName = "VersionInfo";
    public String mSdkVersion;
    public String mTarsusVersion;
    public String mApiLevel;

    public String getSdkVersion() {
        return mSdkVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        mSdkVersion = sdkVersion;
    }

    public String getTarsusVersion() {
        return mTarsusVersion;
    }

    public void setTarsusVersion(String tarsusVersion) {
        mTarsusVersion = tarsusVersion;
    }

    public String getApiLevel() {
        return mApiLevel;
    }

    public void setApiLevel(String apiLevel) {
        mApiLevel = apiLevel;
    }
}
