package app.nfc.apdu;

/**
 * Why an HCE session is terminated: by the app while a transaction was cancelled, or because
 * the reader's field was lost or a reset was requested.
 */
public enum SessionEndReason {
    PPSE_UNDEFINED,
    STEP_RESTART
}
