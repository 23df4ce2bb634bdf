package app.ui.listeners2;

/**
 * Marks the constructor a parcel creator calls; it carries nothing and is always passed null.
 */
public final class EmptyHolderE {
    private EmptyHolderE() {
    }
}
