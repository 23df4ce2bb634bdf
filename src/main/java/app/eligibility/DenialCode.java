package app.eligibility;

import fr.welvivik.sdk.EligibilityDenialReason;

/**
 * Why the server finds the device not eligible for a product, by the status code it sends (the
 * reasons in the order the app knows them, from 1), with the priority that picks the reason
 * reported when several products are denied. A code the app does not know is FALLBACK.
 */
public enum DenialCode {
    OS_NOT_SUPPORTED(1, EligibilityDenialReason.OsNotSupported, 10),
    OS_VERSION_NOT_SUPPORTED(2, EligibilityDenialReason.OsVersionNotSupported, 9),
    CPU_ARCHITECTURE_NOT_SUPPORTED(3, EligibilityDenialReason.CpuArchitectureNotSupported, 8),
    NO_TELEPHONY(4, EligibilityDenialReason.NoTelephony, 7),
    NFC_NOT_SUPPORTED(5, EligibilityDenialReason.NfcNotSupported, 6),
    HCE_NOT_SUPPORTED(6, EligibilityDenialReason.HceNotSupported, 5),
    DEVICE_NOT_ALLOWED(7, EligibilityDenialReason.DeviceNotAllowed, 4),
    DEVICE_SUPPORT_EXPIRED(8, EligibilityDenialReason.DeviceSupportExpired, 3),
    ROOT_NOT_ALLOWED(9, EligibilityDenialReason.RootNotAllowed, 11),
    PRODUCT_NOT_SUPPORTED(10, EligibilityDenialReason.ProductNotSupportedBySdk, 2),
    FALLBACK(-1, EligibilityDenialReason.DeviceNotAllowed, 1);

    public final int code;
    public final EligibilityDenialReason reason;
    public final int priority;

    DenialCode(int code, EligibilityDenialReason reason, int priority) {
        this.code = code;
        this.reason = reason;
        this.priority = priority;
    }

    public final int getPriority() {
        return priority;
    }

    // The denial the server means by the code, or null for a code the app does not know.
    public static DenialCode fromCode(int code) {
        for (DenialCode denial : values()) {
            if (denial.code == code) {
                return denial;
            }
        }
        return null;
    }

    public static EligibilityDenialReason toDenialReason(DenialCode code) {
        return code == null ? null : code.reason;
    }
}
