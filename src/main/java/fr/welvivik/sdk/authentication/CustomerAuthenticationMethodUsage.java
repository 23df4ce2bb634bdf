package fr.welvivik.sdk.authentication;

/**
 * What an authentication method may be used for.
 */
public enum CustomerAuthenticationMethodUsage {
    Payment,
    Signature,
    Wallet,
}
