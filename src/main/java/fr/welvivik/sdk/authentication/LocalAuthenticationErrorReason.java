package fr.welvivik.sdk.authentication;

/**
 * Why a local (on-device) authentication failed.
 */
public enum LocalAuthenticationErrorReason {
    Cancelled,
    Locked,
    Failed,
    NotSupported,
    InternalError,
}
