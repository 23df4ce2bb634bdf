package fr.welvivik.sdk.settings;

/**
 * The possible rights on a wallet setting by the client application.
 */
@SuppressWarnings("unused")
public enum WalletSettingsRights {
    /**
     * Only allows reading.
     */
    ReadOnly,
    /**
     * Allows writing without any authentication required.
     */
    NoAuthentication,
    /**
     * Writing to this value requires authentication.
     */
    AuthenticationRequired,
    /**
     * Increasing this value requires authentication.
     */
    AuthenticationRequiredToIncrease,
    /**
     * Decreasing this value requires authentication.
     */
    AuthenticationRequiredToDecrease,
}
