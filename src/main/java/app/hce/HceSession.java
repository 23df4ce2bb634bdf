package app.hce;

import app.mapping.HceTransactionData;

/**
 * Holds the HCE transaction in progress: its data and the transaction that still waits for it
 * (a new payment aborts a waiting one).
 */
public final class HceSession {

    public static final HceSession instance = new HceSession();

    public ActiveTransaction activeTransaction;
    public HceTransactionData transactionData;

    public static HceSession getInstance() {
        return instance;
    }

    public final synchronized ActiveTransaction getActiveTransaction() {
        return activeTransaction;
    }

    public final synchronized HceTransactionData getTransactionData() {
        return transactionData;
    }

    /** Forgets the waiting transaction. */
    public final synchronized void release() {
        activeTransaction = null;
    }

    /** Forgets the transaction data. */
    public final synchronized void reset() {
        transactionData = null;
    }

    /** The wallet changed: nothing of the previous transaction applies any more. */
    public final synchronized void refresh() {
        activeTransaction = null;
        transactionData = null;
    }

    /** A transaction that waits for the data of the payment to finish. */
    public interface ActiveTransaction {
        void abort();

        void submit(HceTransactionData data);
    }
}
