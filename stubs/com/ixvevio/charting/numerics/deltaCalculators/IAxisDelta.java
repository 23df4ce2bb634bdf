// Stand-in for the chart library's IAxisDelta, which is not served: written from its callers (the library's own files
// and the app), with only the members they use.
package com.ixvevio.charting.numerics.deltaCalculators;

public interface IAxisDelta<T extends Comparable<T>> {
    T getMajorDelta();

    T getMinorDelta();

    void setMinorMajorDelta(T minorDelta, T majorDelta);
}
