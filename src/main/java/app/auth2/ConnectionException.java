package app.auth2;

import fr.welvivik.sdk.exception.WalletValidationErrorCode;
import fr.welvivik.sdk.exception.WalletValidationException;

/**
 * Thrown when a push authentication step cannot start or go on.
 */
public final class ConnectionException extends RuntimeException {

    /**
     * Why the step could not run.
     */
    public enum ScaStepKind {
        NOT_READY,
        INVALID_STATE,
        MISSING_PATTERN,
        UNSUPPORTED,
    }

    public final ScaStepKind kind;

    public ConnectionException(ScaStepKind kind) {
        super(kind.name());
        this.kind = kind;
    }

    /**
     * The exception the app is given for this step: a step that can't run now is a wrong state,
     * one the authentication pattern has no room for is unexpected.
     */
    public final WalletValidationException toValidationException(String message) {
        WalletValidationErrorCode code = kind == ScaStepKind.UNSUPPORTED || kind == ScaStepKind.MISSING_PATTERN
                ? WalletValidationErrorCode.Unexpected : WalletValidationErrorCode.WrongState;
        return new WalletValidationException(code, message);
    }
}
