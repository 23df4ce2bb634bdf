// Stand-in for the chart library's CollectionChangedEventArgs, which is not served: written from its callers (the
// library's own files and the app), with only the members they use.
package com.ixvevio.core.observable;

import java.util.List;

public class CollectionChangedEventArgs<T> {
    private final List<T> newItems;
    private final List<T> oldItems;

    public CollectionChangedEventArgs(List<T> newItems, List<T> oldItems) {
        this.newItems = newItems;
        this.oldItems = oldItems;
    }

    /** The items added by the change, or null. */
    public List<T> getNewItems() {
        return newItems;
    }

    /** The items removed by the change, or null. */
    public List<T> getOldItems() {
        return oldItems;
    }
}
