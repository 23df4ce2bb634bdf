package app.transaction.engine;

public interface TransactionHandle {
}
