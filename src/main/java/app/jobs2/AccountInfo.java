package app.jobs2;

/**
 * What a check made before a wallet session opens found: whether the session may open, and
 * whether the device changed since the last one.
 */
public enum AccountInfo {
    DEFAULT,
    ACCOUNT,
    AVAILABLE,
    UNAVAILABLE,
    CHANGED,
    UNCHANGED,
}
