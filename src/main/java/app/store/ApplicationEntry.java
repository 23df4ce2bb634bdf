package app.store;

/**
 * The card store's entry for a payment application: the application's AID and the value it
 * answers with.
 */
public final class ApplicationEntry {
    public final String aid;
    public final int value;

    public ApplicationEntry(String aid, int value) {
        this.aid = aid;
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
