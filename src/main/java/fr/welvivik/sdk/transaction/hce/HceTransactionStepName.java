package fr.welvivik.sdk.transaction.hce;

/**
 * Enumerates the name of the step of the transaction
 */
@SuppressWarnings("unused")
public enum HceTransactionStepName {

    /**
     * Indicates the start of the transaction
     */
    TransactionStarted,

    /**
     * Indicates the PPSE was selected by the terminal and processed.
     */
    PpseSelected,

    /**
     * Indicates an EMV application was selected for the transaction.
     */
    EmvApplicationSelected,

    /**
     * Indicates the processing options have been returned to the terminal.
     */
    ProcessingOptionsReturned,

    /**
     * Indicates all the records have been returned to the terminal.
     */
    AllRecordsReturned,

    /**
     * Indicates the application cryptogram has been returned to the terminal.
     */
    ApplicationCryptogramReturned,

    /**
     * Indicates the end of the transaction (failed or not)
     */
    TransactionTerminated,
}
