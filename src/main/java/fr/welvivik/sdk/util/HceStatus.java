package fr.welvivik.sdk.util;

/**
 * Statuses defining possible HCE states.
 */
public enum HceStatus {
    /**
     * Status returned when NFC hardware is not present.
     */
    NfcNotPresent,

    /**
     * Status returned when HCE feature is not supported by the NFC controller.
     */
    HceNotPresent,

    /**
     * Status returned when NFC hardware is not activated.
     */
    NfcNotActivated,

    /**
     * Status returned when this app is not defined as the default payment application.
     */
    AppNotDefault,

    /**
     * Status returned if NFC hardware is available, HCE is supported, and app is default payment app.
     */
    AppDefault,
}
