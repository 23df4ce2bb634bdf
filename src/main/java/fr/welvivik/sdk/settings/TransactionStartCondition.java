package fr.welvivik.sdk.settings;

/**
 * The possible conditions of the smartphone, mandatory before performing a transaction.
 */
public enum TransactionStartCondition {
    /**
     * The wallet does not make any assumption on the device state.
     */
    No,
    /**
     * The device screen must be on, but can be locked.
     */
    ScreenOn,
    /**
     * The device must be unlocked.
     */
    PhoneUnlocked,
}
