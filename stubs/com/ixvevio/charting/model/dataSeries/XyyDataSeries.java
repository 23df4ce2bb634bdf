// Stand-in for the chart library's XyyDataSeries, which is not served: written from its callers (the
// library's own files and the app), with only the members they use. Points of one X and two Y values.
package com.ixvevio.charting.model.dataSeries;

import com.ixvevio.data.model.ISciList;

import java.util.Arrays;
import java.util.List;

public class XyyDataSeries<TX extends Comparable<TX>, TY extends Comparable<TY>> extends DataSeries<TX, TY> implements IXyyDataSeriesValues<TX, TY> {
    protected final ISciList<TY> yValues = newYList();
    protected final ISciList<TY> y1Values = newYList();

    public XyyDataSeries(Class<TX> xType, Class<TY> yType) {
        super(xType, yType);
    }

    @Override
    protected List<ISciList<TY>> getYLists() {
        return Arrays.asList(yValues, y1Values);
    }

    @Override
    public final ISciList<TY> getYValues() {
        return yValues;
    }

    @Override
    public final ISciList<TY> getY1Values() {
        return y1Values;
    }

    public void append(TX x, TY y, TY y1) {
        xValues.add(x);
        yValues.add(y);
        y1Values.add(y1);
        notifyDataChanged();
    }
}
