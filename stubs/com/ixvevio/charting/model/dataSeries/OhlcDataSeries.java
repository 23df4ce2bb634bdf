// Stand-in for the chart library's OhlcDataSeries, which is not served: written from its callers
// (the library's own files and the app), with only the members they use. Points of one X value and
// open, high, low and close values.
package com.ixvevio.charting.model.dataSeries;

import com.ixvevio.data.model.ISciList;

import java.util.Arrays;
import java.util.List;

public class OhlcDataSeries<TX extends Comparable<TX>, TY extends Comparable<TY>> extends DataSeries<TX, TY> implements IOhlcDataSeries<TX, TY> {
    protected final ISciList<TY> openValues = newYList();
    protected final ISciList<TY> highValues = newYList();
    protected final ISciList<TY> lowValues = newYList();
    protected final ISciList<TY> closeValues = newYList();

    public OhlcDataSeries(Class<TX> xType, Class<TY> yType) {
        super(xType, yType);
    }

    @Override
    protected List<ISciList<TY>> getYLists() {
        return Arrays.asList(openValues, highValues, lowValues, closeValues);
    }

    @Override
    public void append(TX x, TY open, TY high, TY low, TY close) {
        xValues.add(x);
        openValues.add(open);
        highValues.add(high);
        lowValues.add(low);
        closeValues.add(close);
        notifyDataChanged();
    }

    @Override
    public final ISciList<TY> getOpenValues() {
        return openValues;
    }

    @Override
    public final ISciList<TY> getHighValues() {
        return highValues;
    }

    @Override
    public final ISciList<TY> getLowValues() {
        return lowValues;
    }

    @Override
    public final ISciList<TY> getCloseValues() {
        return closeValues;
    }
}
