package app.sync2;

/**
 * How a wallet deletion is made.
 */
public enum RefreshMode {
    DEFAULT
}
