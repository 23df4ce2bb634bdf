// Stand-in for the chart library's ListUtil, which is not served: written from its callers (the library's own files and
// the app), with only the members they use.
package com.ixvevio.core.utility;

import com.ixvevio.core.common.Predicate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ListUtil {
    private ListUtil() {
    }

    public static boolean isNullOrEmpty(Collection<?> items) {
        return items == null || items.isEmpty();
    }

    public static <T> T firstOrDefault(Iterable<T> items) {
        if (items == null) return null;
        final Iterator<T> iterator = items.iterator();
        return iterator.hasNext() ? iterator.next() : null;
    }

    public static <T> T firstOrDefault(Iterable<T> items, Predicate<T> predicate) {
        if (items == null) return null;
        for (T item : items) {
            if (predicate.select(item)) return item;
        }
        return null;
    }

    /** The only item that matches, or null; more than one match is an error. */
    public static <T> T singleOrDefault(Iterable<T> items, Predicate<T> predicate) {
        T found = null;
        boolean hasFound = false;
        if (items == null) return null;
        for (T item : items) {
            if (!predicate.select(item)) continue;
            if (hasFound) throw new UnsupportedOperationException("More than one item matches the predicate");
            found = item;
            hasFound = true;
        }
        return found;
    }

    public static <T> boolean any(Iterable<T> items, Predicate<T> predicate) {
        return firstOrDefault(items, predicate) != null;
    }

    public static <T> boolean all(Iterable<T> items, Predicate<T> predicate) {
        if (items == null) return true;
        for (T item : items) {
            if (!predicate.select(item)) return false;
        }
        return true;
    }

    public static <T> List<T> where(Iterable<T> items, Predicate<T> predicate) {
        final List<T> result = new ArrayList<>();
        if (items == null) return result;
        for (T item : items) {
            if (predicate.select(item)) result.add(item);
        }
        return result;
    }

    /** Adds the item unless the list already holds it. */
    public static <T> void safeAdd(List<T> items, T item) {
        if (!items.contains(item)) items.add(item);
    }
}
