// Stand-in for the chart library's IMath, which is not served: written from its callers (the
// library's own files and the app), with only the members they use. Arithmetic on one value type.
package com.ixvevio.data.numerics.math;

public interface IMath<T extends Comparable<T>> {
    int compare(T first, T second);

    T min(T first, T second);

    T max(T first, T second);

    T substract(T first, T second);

    T getZeroValue();

    double toDouble(T value);

    T fromDouble(double value);
}
