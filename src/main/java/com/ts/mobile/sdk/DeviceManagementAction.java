package com.ts.mobile.sdk;

/**
 * Modes to perform on enrollment data to register
 */
public enum DeviceManagementAction
{
    /**
     * Action that signals that a target device has been removed (lost, or wiped) and an authenticator approval token
     * associated with the device should not be used to perform new approvals.
     */
    Remove,

    /**
     * Action that signals that a device or account belonging to a user requires an identity check because its
     * authenticator approval tokens may have been compromised.
     */
    Identify,

    /**
     * Action that signals that a target device has been renamed and the Authenticator approval token name in ProtectID
     * should be updated.
     */
    Rename;

    DeviceManagementAction() {
    }

    /**
     * Returns the constant with the given ordinal.
     */
    public static DeviceManagementAction valueOf(Integer ordinal)
    {
        // 0 is Remove, 1 is Identify and 2 is Rename. Any other value throws
        // ArrayIndexOutOfBoundsException.
        return values()[ordinal];
    }
}
