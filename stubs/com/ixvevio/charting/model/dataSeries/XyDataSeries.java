// Stand-in for the chart library's XyDataSeries, which is not served: written from its callers (the
// library's own files and the app), with only the members they use. Points of one X and one Y value.
package com.ixvevio.charting.model.dataSeries;

import com.ixvevio.data.model.ISciList;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class XyDataSeries<TX extends Comparable<TX>, TY extends Comparable<TY>> extends DataSeries<TX, TY> implements IXyDataSeries<TX, TY> {
    protected final ISciList<TY> yValues = newYList();

    public XyDataSeries(Class<TX> xType, Class<TY> yType) {
        super(xType, yType);
    }

    @Override
    protected List<ISciList<TY>> getYLists() {
        return Collections.singletonList(yValues);
    }

    @Override
    public final ISciList<TY> getYValues() {
        return yValues;
    }

    @Override
    public void append(TX x, TY y) {
        xValues.add(x);
        yValues.add(y);
        notifyDataChanged();
    }

    @Override
    public void append(Iterable<TX> x, Iterable<TY> y) {
        final Iterator<TY> yIterator = y.iterator();
        for (TX xValue : x) append(xValue, yIterator.next());
    }

    @Override
    public void insert(int index, TX x, TY y) {
        xValues.add(index, x);
        yValues.add(index, y);
        notifyDataChanged();
    }

    @Override
    public void updateYAt(int index, TY y) {
        yValues.set(index, y);
        notifyDataChanged();
    }

    @Override
    public void removeAt(int index) {
        xValues.remove(index);
        yValues.remove(index);
        notifyDataChanged();
    }
}
