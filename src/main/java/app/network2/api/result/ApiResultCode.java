package app.network2.api.result;

/**
 * The outcome of an open-account call. The screens switch on the ordinal, so the order of the
 * constants is the order of their branches: success, not signed in (the code is sent again), an
 * error screen, a meeting at a branch, a field validation error, and a network error.
 */
public enum ApiResultCode {
    SUCCESS,
    NOT_AUTH,
    ERROR_SCREEN,
    MEETING,
    VALIDATION_ERROR,
    NETWORK_ERROR
}
