package fr.welvivik.sdk.authentication;

/**
 * Why the wallet asks for the customer's credentials.
 */
public enum CustomerCredentialsRequiredReason {
    NotSet,
    Required,
    Invalid,
}
