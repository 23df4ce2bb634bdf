package fr.welvivik.sdk;

public enum EligibilityDenialReason {
    OsNotSupported,
    OsVersionNotSupported,
    CpuArchitectureNotSupported,
    NoTelephony,
    NfcNotSupported,
    HceNotSupported,
    /**
     * The device is not allowed.
     */
    DeviceNotAllowed,
    DeviceSupportExpired,

    /**
     * Rooted devices are not allowed.
     */
    RootNotAllowed,

    ProductNotSupportedBySdk

}
