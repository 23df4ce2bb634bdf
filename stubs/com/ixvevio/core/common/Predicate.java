// Stand-in for the chart library's Predicate, which is not served: written from its callers (the library's own files and
// the app), with only the members they use.
package com.ixvevio.core.common;

public interface Predicate<T> {
    boolean select(T item);
}
