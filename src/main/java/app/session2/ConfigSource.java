package app.session2;

/**
 * What a wallet session found about the customer's credentials when it had to ask for them:
 * none set yet, needed, or the ones given were wrong.
 */
public enum ConfigSource {
    PRIMARY,
    SECONDARY,
    FALLBACK
}
