package app.request3;

/**
 * The kind of wallet operation a task or a result belongs to.
 */
public enum ClientConfig {
    DEFAULT,
    DEFAULT_CONFIG,
    ELIGIBILITY,
    WALLET_VALIDATION,
    CHECKOUT_ENDED,
}
