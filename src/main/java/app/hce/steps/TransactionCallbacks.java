package app.hce.steps;

public interface TransactionCallbacks {
}
