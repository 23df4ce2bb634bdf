package app.auth;

/**
 * What an authentication is good for, as the wallet's operations ask it.
 */
public enum AuthCapability {
    DEFAULT,
    DEVICE,
    PRIMARY,
    SECONDARY,
    TERTIARY,
    STANDARD,
    STRONG,
    WEAK,
    WALLET,
}
