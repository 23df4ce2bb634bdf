// Stand-in for the chart library's IXyDataSeriesValues, which is not served: written from its callers (the library's own
// files and the app), with only the members they use.
package com.ixvevio.charting.model.dataSeries;

import com.ixvevio.data.model.ISciList;

public interface IXyDataSeriesValues<TX extends Comparable<TX>, TY extends Comparable<TY>> extends IXDataSeriesValues<TX> {
    Class<TY> getYType();

    ISciList<TY> getYValues();
}
