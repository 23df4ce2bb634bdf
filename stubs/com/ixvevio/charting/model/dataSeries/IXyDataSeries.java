// Stand-in for the chart library's IXyDataSeries, which is not served: written from its callers (the library's own files
// and the app), with only the members they use.
package com.ixvevio.charting.model.dataSeries;

public interface IXyDataSeries<TX extends Comparable<TX>, TY extends Comparable<TY>> extends IDataSeries<TX, TY>, IXyDataSeriesValues<TX, TY> {
    void append(TX x, TY y);

    void append(Iterable<TX> x, Iterable<TY> y);

    void insert(int index, TX x, TY y);

    void updateYAt(int index, TY y);

    void removeAt(int index);
}
