package app.items2;

import app.request3.PageLoader;

/**
 * Callbacks of a transaction that ends while its result is still unknown.
 */
public final class LocationTracker {

    public interface Callback {
        void onEvent(ItemType type, PageLoader result);
    }
}
