package fr.welvivik.sdk.transaction;

/**
 * The app's decision at the end of a transaction: go on, decline it, or ask the customer to
 * try again.
 */
public final class TransactionDecision {
    public final TransactionOutcome outcome;
    public final String message;

    public TransactionDecision(boolean proceed, String message) {
        this.outcome = proceed ? TransactionOutcome.Proceed : TransactionOutcome.Decline;
        this.message = message;
    }

    public enum TransactionOutcome {
        Proceed,
        Decline,
        TryAgain,
    }
}
