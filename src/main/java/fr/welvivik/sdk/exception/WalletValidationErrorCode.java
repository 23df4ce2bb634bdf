package fr.welvivik.sdk.exception;

/**
 * Why a wallet call was refused before it started.
 */
public enum WalletValidationErrorCode {
    Mandatory,
    InvalidFormat,
    WrongState,
    Unknown,
    Unexpected,
}
