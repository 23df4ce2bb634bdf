package com.ts.mobile.sdk;

/**
 * Device states we can provide.
 */
public enum DeviceStatus
{
    /**
     * Device was used recently (concept of "recently" is defined by server side implementation).
     */
    RecentlyUsed,

    /**
     * Device was not used recently but not considered to be a "long" time ago.
     */
    NoRecentActivity,

    /**
     * Device was not in use for a "long" time.
     */
    LongInactivity,

    /**
     * Device has an active recovery lock.
     */
    Disabled,

    /**
     * Device was removed.
     */
    Removed;

    DeviceStatus() {
    }

    /**
     * Returns the constant with the given ordinal.
     */
    public static DeviceStatus valueOf(Integer ordinal)
    {
        // Valid ordinals are 0 to 4, from RecentlyUsed to Removed. The order runs from most to
        // least active and must be kept when adding constants.
        return values()[ordinal];
    }
}
