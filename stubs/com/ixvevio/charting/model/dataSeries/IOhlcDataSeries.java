// Stand-in for the chart library's IOhlcDataSeries, which is not served: written from its callers (the library's own
// files and the app), with only the members they use.
package com.ixvevio.charting.model.dataSeries;

import com.ixvevio.data.model.ISciList;

public interface IOhlcDataSeries<TX extends Comparable<TX>, TY extends Comparable<TY>> extends IDataSeries<TX, TY> {
    void append(TX x, TY open, TY high, TY low, TY close);

    ISciList<TY> getOpenValues();

    ISciList<TY> getHighValues();

    ISciList<TY> getLowValues();

    ISciList<TY> getCloseValues();
}
