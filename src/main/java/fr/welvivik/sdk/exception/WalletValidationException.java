package fr.welvivik.sdk.exception;

/**
 * Thrown when a wallet call is refused: a mandatory value is missing, a value has the wrong
 * format, or the wallet is not in a state that allows the call.
 */
public final class WalletValidationException extends RuntimeException {
    public final WalletValidationErrorCode code;
    public final String domain;

    public WalletValidationException(WalletValidationErrorCode code, String message) {
        this(code, message, null);
    }

    public WalletValidationException(WalletValidationErrorCode code, String message, String domain) {
        super(message);
        this.code = code;
        this.domain = domain;
    }

    public final WalletValidationErrorCode getCode() {
        return code;
    }

    public final String getDomain() {
        return domain;
    }

    @Override
    public final String toString() {
        return "WalletValidationException{code=" + code + ", message=" + getMessage() + ", domain=" + domain + "}";
    }
}
