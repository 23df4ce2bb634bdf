package app.auth;

/**
 * The state of an authentication method or of an authentication step. Some files name the
 * activation states differently; those names stand below the constants as aliases.
 */
public enum AuthState {
    DEFAULT,
    ACTIVATED,
    NOT_ACTIVATED,
    READY,
    UNAVAILABLE,
    FAILED,
    DISABLED,
    UNSUPPORTED,
    PENDING,
    EXECUTED,
    PROCESSED,
    USED,
    LIMITED,
    FROM_JSON;

    /** An activated method, as the method cache names it. */
    public static final AuthState ACTIVE = ACTIVATED;
    /** A method that is not activated, as the method cache names it. */
    public static final AuthState INACTIVE = NOT_ACTIVATED;

    /**
     * The state as the wallet writes it in its JSON: its name.
     */
    public final String value() {
        return name();
    }
}
