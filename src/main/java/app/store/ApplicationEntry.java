package app.store;

/**
 * The card store's entry for a payment application: the value the application answers with.
 */
public final class ApplicationEntry {
    public final int value;

    public ApplicationEntry(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
