package com.ts.mobile.sdk;

/**
 * A device a mobile-approve request can be sent to.
 */
public abstract class MobileApproveTarget extends AuthenticatorTarget {
    public static String __tarsusInterfaceName = "MobileApproveTarget";
    public String mDeviceName;

    public String getDeviceName() {
        return mDeviceName;
    }

    public void setDeviceName(String deviceName) {
        mDeviceName = deviceName;
    }
}
