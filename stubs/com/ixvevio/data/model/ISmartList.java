// Stand-in for the chart library's ISmartList, which is not served: written from its callers (the
// library's own files and the app), with only the members they use. A list of data values that
// knows whether they are sorted and evenly spaced.
package com.ixvevio.data.model;

import com.ixvevio.data.numerics.SearchMode;

public interface ISmartList<T> extends ISciList<T> {
    boolean isDataSortedAscending();

    boolean isDataEvenlySpaced();

    int findIndex(Comparable value, SearchMode searchMode);
}
