package com.ts.mobile.sdk;

/**
 * Means the type of a collector.
 */
public enum CollectorType
{
    /**
     * Enum value of Collector class "Account"
     * Provides information about the accounts on the device
     */
    Accounts,

    /**
     * Enum value of Collector class "DeviceDetails"
     */
    DeviceDetails,

    /**
     * Enum value of Collector class "Contact"
     */
    Contacts,

    /**
     * Enum value of Collector class "Owner"
     * A class that provides information about the owners of the device
     */
    Owner,

    /**
     * Enum value of Collector class "Software"
     */
    Software,

    /**
     * Enum value of Collector class "Location"
     */
    Location,

    /**
     * Enum value of Collector class "Bluetooth"
     */
    Bluetooth,

    /**
     * Enum value of Collector class "ExternalSDKDetails"
     */
    ExternalSDKDetails,

    /**
     * Enum value of Collector class "HWAuthenticators"
     * A class that provides information about available hardware authenticators on the device
     */
    HWAuthenticators,

    /**
     * Enum value of Collector class "Capabilities"
     * A class that provides information about device capabilities on runtime
     */
    Capabilities,

    /**
     * Enum value of Collector class "FidoAuthenticators"
     */
    FidoAuthenticators,

    /**
     * Enum value of Collector class "LargeData"
     */
    LargeData,

    /**
     * Enum type of Collector class "LocalEnrollments"
     * Provides information about any local enrollments that exist on the device.
     */
    LocalEnrollments;

    /**
     * The constants carry no data of their own, so their position is their only numeric identity.
     */
    CollectorType() {
    }

    /**
     * Returns the constant with the given ordinal.
     */
    public static CollectorType valueOf(Integer ordinal)
    {
        // Valid ordinals are 0 to 12: 0 is Accounts and 12 is LocalEnrollments. Reordering changes
        // the mapping for every later constant.
        return values()[ordinal];
    }
}
