package app.transaction.engine;

import fr.welvivik.sdk.WelvivikErrorCode;

/**
 * Why a payment or checkout transaction failed: the error code the application is given, and
 * the wallet's own number for it.
 */
public enum ErrorCode {
    ABORTED(WelvivikErrorCode.TransactionAborted, 1),
    AUTHENTICATION_FAILED(WelvivikErrorCode.CustomerCredentialsInvalid, 2),
    CARD_ERROR(WelvivikErrorCode.OtherError, 3),
    CARD_EXPIRED(WelvivikErrorCode.ExpiredCard, 4),
    CHECKOUT_DISABLED(WelvivikErrorCode.OperationRefused, 5),
    EXPIRED(WelvivikErrorCode.ExpiredCard, 6),
    FAILED(WelvivikErrorCode.OtherError, 7),
    FEATURE_DISABLED(WelvivikErrorCode.OperationRefused, 8),
    INTERNAL_ERROR(WelvivikErrorCode.InternalError, 9),
    INTERRUPTED(WelvivikErrorCode.NfcDisconnection, 10),
    INVALID_STATE(WelvivikErrorCode.InternalError, 11),
    NOT_ALLOWED(WelvivikErrorCode.OperationRefused, 12),
    NOT_FOUND(WelvivikErrorCode.OtherError, 13),
    NO_APPLICATION(WelvivikErrorCode.NoCard, 14),
    NO_AUTHENTICATION_METHOD(WelvivikErrorCode.CustomerAuthenticationImpossible, 15),
    NO_CARD(WelvivikErrorCode.NoCard, 16),
    NO_ELIGIBLE_CARD(WelvivikErrorCode.NoCardSelected, 17),
    REJECTED(WelvivikErrorCode.TransactionDeclined, 18),
    SERVICE_ERROR(WelvivikErrorCode.InternalError, 19),
    SESSION_ABORTED(WelvivikErrorCode.TransactionAborted, 20),
    SESSION_CANCELLED(WelvivikErrorCode.TransactionCancelled, 21),
    SESSION_CONFLICT(WelvivikErrorCode.TransactionOnGoing, 22),
    SESSION_REJECTED(WelvivikErrorCode.TransactionDeclined, 23),
    TIMEOUT(WelvivikErrorCode.TransactionTimeout, 24),
    TIMEOUT_ERROR(WelvivikErrorCode.TransactionTimeout, 25),
    TRANSACTION_ABORTED(WelvivikErrorCode.TransactionAborted, 26),
    UNEXPECTED(WelvivikErrorCode.OtherError, 27),
    UNKNOWN(WelvivikErrorCode.OtherError, 28),
    WALLET_UNAVAILABLE(WelvivikErrorCode.WalletLocked, 29);

    public final WelvivikErrorCode code;
    public final int number;

    ErrorCode(WelvivikErrorCode code, int number) {
        this.code = code;
        this.number = number;
    }

    public final WelvivikErrorCode getCode() {
        return this.code;
    }

    public final int getMessage() {
        return this.number;
    }
}
