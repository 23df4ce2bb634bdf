// Stand-in for the chart library's IXyyDataSeriesValues, which is not served: written from its callers (the library's own
// files and the app), with only the members they use.
package com.ixvevio.charting.model.dataSeries;

import com.ixvevio.data.model.ISciList;

public interface IXyyDataSeriesValues<TX extends Comparable<TX>, TY extends Comparable<TY>> extends IXyDataSeriesValues<TX, TY> {
    ISciList<TY> getY1Values();
}
