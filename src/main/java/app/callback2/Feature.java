package app.callback2;

/**
 * What a session factory allows for the wallet state it is given.
 */
public enum Feature {
    ENABLED,
    DISABLED,
    DEFAULT
}
