package app.session2;

/**
 * What a wallet session found about the customer's credentials when it had to ask for them:
 * none set yet, needed, or the ones given were wrong. The session's kept status (SessionStore)
 * takes the later values: where it came from, EMPTY when none is kept, DEFAULT as first set.
 */
public enum ConfigSource {
    PRIMARY,
    SECONDARY,
    FALLBACK,
    REMOTE,
    LOCAL,
    CACHE,
    EMPTY,
    DEFAULT
}
