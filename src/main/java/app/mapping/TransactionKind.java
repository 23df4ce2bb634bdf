package app.mapping;

import fr.welvivik.sdk.transaction.hce.HceTransactionType;
import fr.welvivik.sdk.transaction.hce.TransactionType;

/**
 * The kind of a mapped HCE transaction, with the SDK types it is exposed as.
 */
public enum TransactionKind {
    PURCHASE(TransactionType.Purchase, HceTransactionType.Purchase),
    REFUND(TransactionType.Refund, HceTransactionType.Refund),
    ATM(TransactionType.ATM, HceTransactionType.Cash),
    CASHBACK(TransactionType.CashBack, HceTransactionType.CashBack);

    public final TransactionType transactionType;
    public final HceTransactionType hceTransactionType;

    TransactionKind(TransactionType transactionType, HceTransactionType hceTransactionType) {
        this.transactionType = transactionType;
        this.hceTransactionType = hceTransactionType;
    }

    /** The code the kind is stored under. */
    public final int getValue() {
        return ordinal();
    }

    public static TransactionKind fromCode(int code) {
        return code >= 0 && code < values().length ? values()[code] : null;
    }

    public final TransactionType getTransactionType() {
        return transactionType;
    }

    public final HceTransactionType getHceTransactionType() {
        return hceTransactionType;
    }
}
