// Stand-in for the chart library's IRangeChangeObserver, which is not served: written from its callers (the library's
// own files and the app), with only the members they use.
package com.ixvevio.data.model;

public interface IRangeChangeObserver<T> {
    void onRangeChanged(T oldMin, T oldMax, T newMin, T newMax, int changeFlags);
}
