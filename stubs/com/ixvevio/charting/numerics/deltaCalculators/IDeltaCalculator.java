// Stand-in for the chart library's IDeltaCalculator, which is not served: written from its callers (the library's own
// files and the app), with only the members they use.
package com.ixvevio.charting.numerics.deltaCalculators;

public interface IDeltaCalculator<T extends Comparable<T>> {
    IAxisDelta<T> getDeltaFromRange(Comparable min, Comparable max, int minorsPerMajor, int maxTicks);
}
