package app.location2;

/**
 * The route a request of the wallet takes: the primary one, or the secondary one that a push
 * request asks for.
 */
public enum RequestConfig {
    PRIMARY,
    SECONDARY
}
