// Stand-in for the chart library's IDataSeries, which is not served: written from its callers (the library's own files
// and the app), with only the members they use. A series of data points.
package com.ixvevio.charting.model.dataSeries;

import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.utility.IReadWriteLock;
import com.ixvevio.data.model.IRange;
import com.ixvevio.data.model.ISciList;
import com.ixvevio.data.model.IndexRange;
import com.ixvevio.data.numerics.math.IMath;

public interface IDataSeries<TX extends Comparable<TX>, TY extends Comparable<TY>> {
    Class<TX> getXType();

    Class<TY> getYType();

    int getCount();

    ISciList<TX> getXValues();

    IMath<TX> getXMath();

    IMath<TY> getYMath();

    boolean isDataSortedAscending();

    boolean isDataEvenlySpaced();

    /** The range of the X values, or null while the series is empty. */
    IRange getXRange();

    /** The range of all Y values, or null while the series is empty. */
    IRange getYRange();

    /** The smallest X value (null without points). */
    TX getXMin();

    TX getXMax();

    /** The smallest Y value (null without points). */
    TY getYMin();

    TY getYMax();

    /** The range of the Y values of the points inside the X range of the calculator. */
    IRange getWindowedYRange(ICoordinateCalculator xCoordinateCalculator, boolean getPositiveRange);

    /** Sets the range to the indexes of the points inside the X range of the calculator. */
    IndexRange getIndicesXRange(IndexRange indexRange, ICoordinateCalculator xCoordinateCalculator);

    IReadWriteLock getLock();

    String getSeriesName();

    void setSeriesName(String seriesName);

    void clear();
}
