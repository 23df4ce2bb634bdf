// Stand-in for the chart library's IXDataSeriesValues, which is not served: written from its callers (the library's own
// files and the app), with only the members they use.
package com.ixvevio.charting.model.dataSeries;

import com.ixvevio.data.model.ISciList;
import com.ixvevio.data.numerics.math.IMath;

public interface IXDataSeriesValues<TX extends Comparable<TX>> {
    Class<TX> getXType();

    ISciList<TX> getXValues();

    IMath<TX> getXMath();

    boolean isDataSortedAscending();

    boolean isDataEvenlySpaced();
}
