package app.transaction;

import fr.welvivik.sdk.transaction.TransactionDecision;

/**
 * What the application decided about a transaction: go on, ask the customer to authenticate,
 * decline, or no decision at all.
 */
public final class TransactionResult {
    public final CardResponseStatus status;
    public final String message;

    public enum CardResponseStatus {
        COMPLETED,
        AUTH_REQUIRED,
        DECLINED,
        NO_DECISION
    }

    public TransactionResult(CardResponseStatus status) {
        this.status = status;
        this.message = null;
    }

    public TransactionResult(TransactionDecision decision) {
        switch (decision.outcome) {
            case Proceed:
                this.status = CardResponseStatus.COMPLETED;
                break;
            case TryAgain:
                this.status = CardResponseStatus.AUTH_REQUIRED;
                break;
            default:
                this.status = CardResponseStatus.DECLINED;
                break;
        }
        this.message = decision.message;
    }

    public final CardResponseStatus getStatus() {
        return this.status;
    }
}
