package app.callback3;

/**
 * The kind of customer authentication a pushed request asks for.
 */
public enum AuthType {
    BASIC,
    STRONG,
    CUSTOM,
    EXTERNAL,
    PENDING_REQUESTS
}
