package protocol.state;

import fr.welvivik.sdk.authentication.LocalAuthenticationErrorReason;

/**
 * The outcome of a local (on-device) authentication, with the reason the app is told when it
 * failed.
 */
public enum CallbackStatus {
    CONFIRMED(null),
    MATCHED(null),
    EMPTY(LocalAuthenticationErrorReason.Failed),
    Failure(LocalAuthenticationErrorReason.Failed),
    Mandatory(LocalAuthenticationErrorReason.Failed),
    UNAVAILABLE(LocalAuthenticationErrorReason.NotSupported),
    KEY_ERROR(LocalAuthenticationErrorReason.InternalError),
    STORAGE_ERROR(LocalAuthenticationErrorReason.InternalError),
    DECRYPTION_FAILED(LocalAuthenticationErrorReason.InternalError);

    public final LocalAuthenticationErrorReason reason;

    CallbackStatus(LocalAuthenticationErrorReason reason) {
        this.reason = reason;
    }

    public final LocalAuthenticationErrorReason getReason() {
        return reason;
    }
}
