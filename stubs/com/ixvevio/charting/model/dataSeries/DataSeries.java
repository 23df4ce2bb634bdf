// Stand-in for the common base of the chart library's data series (its name is not in the callers),
// which is not served: written from its callers, with only the members they use. Keeps the X
// values, the lock and the name, and works out ranges from the Y value lists of its subclass.
package com.ixvevio.charting.model.dataSeries;

import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.utility.IReadWriteLock;
import com.ixvevio.charting.utility.ReadWriteLock;
import com.ixvevio.data.model.IRange;
import com.ixvevio.data.model.ISciList;
import com.ixvevio.data.model.ISmartList;
import com.ixvevio.data.model.IndexRange;
import com.ixvevio.data.model.RangeFactory;
import com.ixvevio.data.model.SciListFactory;
import com.ixvevio.data.numerics.SearchMode;
import com.ixvevio.data.numerics.math.GenericMathFactory;
import com.ixvevio.data.numerics.math.IMath;

import java.util.List;

public abstract class DataSeries<TX extends Comparable<TX>, TY extends Comparable<TY>> implements IDataSeries<TX, TY>, IXDataSeriesValues<TX> {
    private static final int INITIAL_CAPACITY = 16;

    protected final Class<TX> xType;
    protected final Class<TY> yType;
    protected final ISmartList<TX> xValues;
    protected final IMath<TX> xMath;
    protected final IMath<TY> yMath;
    private final IReadWriteLock lock = new ReadWriteLock();
    private String seriesName;

    protected DataSeries(Class<TX> xType, Class<TY> yType) {
        this.xType = xType;
        this.yType = yType;
        this.xValues = SciListFactory.createSmart(xType, INITIAL_CAPACITY);
        this.xMath = GenericMathFactory.create(xType);
        this.yMath = GenericMathFactory.create(yType);
    }

    protected final ISciList<TY> newYList() {
        return SciListFactory.create(yType, INITIAL_CAPACITY);
    }

    /** The lists of Y values whose union is the series' Y range. */
    protected abstract List<ISciList<TY>> getYLists();

    @Override
    public final Class<TX> getXType() {
        return xType;
    }

    @Override
    public final Class<TY> getYType() {
        return yType;
    }

    @Override
    public final int getCount() {
        return xValues.size();
    }

    @Override
    public final ISciList<TX> getXValues() {
        return xValues;
    }

    @Override
    public final IMath<TX> getXMath() {
        return xMath;
    }

    @Override
    public final IMath<TY> getYMath() {
        return yMath;
    }

    @Override
    public final boolean isDataSortedAscending() {
        return xValues.isDataSortedAscending();
    }

    @Override
    public final boolean isDataEvenlySpaced() {
        return xValues.isDataEvenlySpaced();
    }

    @Override
    public final IReadWriteLock getLock() {
        return lock;
    }

    @Override
    public final String getSeriesName() {
        return seriesName;
    }

    @Override
    public final void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    @Override
    @SuppressWarnings("unchecked")
    public TX getXMin() {
        return getCount() > 0 ? (TX) getXRange().getMin() : null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public TX getXMax() {
        return getCount() > 0 ? (TX) getXRange().getMax() : null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public TY getYMin() {
        return getCount() > 0 ? (TY) getYRange().getMin() : null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public TY getYMax() {
        return getCount() > 0 ? (TY) getYRange().getMax() : null;
    }

    public IRange getXRange() {
        if (xValues.isEmpty()) return null;
        TX min = xValues.get(0);
        TX max = min;
        for (int i = 1; i < xValues.size(); i++) {
            final TX x = xValues.get(i);
            if (x.compareTo(min) < 0) min = x;
            if (x.compareTo(max) > 0) max = x;
        }
        return RangeFactory.newRange(xType, min, max);
    }

    @Override
    public IRange getYRange() {
        return yRangeOf(0, getCount() - 1, false);
    }

    @Override
    public IRange getWindowedYRange(ICoordinateCalculator xCoordinateCalculator, boolean getPositiveRange) {
        final IndexRange indexes = getIndicesXRange(new IndexRange(), xCoordinateCalculator);
        return yRangeOf(indexes.getMin(), indexes.getMax(), getPositiveRange);
    }

    /** Min and max of the Y values from the first to the last index (NaN values are skipped). */
    private IRange yRangeOf(int first, int last, boolean positiveOnly) {
        double min = Double.NaN;
        double max = Double.NaN;
        for (ISciList<TY> values : getYLists()) {
            for (int i = Math.max(first, 0); i <= last && i < values.size(); i++) {
                final double y = yMath.toDouble(values.get(i));
                if (Double.isNaN(y) || (positiveOnly && y <= 0)) continue;
                if (Double.isNaN(min) || y < min) min = y;
                if (Double.isNaN(max) || y > max) max = y;
            }
        }
        if (Double.isNaN(min)) return null;
        return RangeFactory.newRange(yType, yMath.fromDouble(min), yMath.fromDouble(max));
    }

    @Override
    public IndexRange getIndicesXRange(IndexRange indexRange, ICoordinateCalculator xCoordinateCalculator) {
        final int count = getCount();
        if (count == 0) {
            indexRange.setMinMax(0, -1);
            return indexRange;
        }
        if (xCoordinateCalculator.isCategoryAxisCalculator()) {
            final int min = (int) Math.max(0, Math.floor(xCoordinateCalculator.getMinAsDouble()));
            final int max = (int) Math.min(count - 1, Math.ceil(xCoordinateCalculator.getMaxAsDouble()));
            indexRange.setMinMax(Math.min(min, max), max);
            return indexRange;
        }
        if (!isDataSortedAscending()) {
            indexRange.setMinMax(0, count - 1);
            return indexRange;
        }
        int min = xValues.findIndex(xMath.fromDouble(xCoordinateCalculator.getMinAsDouble()), SearchMode.RoundDown);
        int max = xValues.findIndex(xMath.fromDouble(xCoordinateCalculator.getMaxAsDouble()), SearchMode.RoundUp);
        if (min < 0) min = 0;
        if (max < 0) max = count - 1;
        indexRange.setMinMax(min, max);
        return indexRange;
    }

    @Override
    public void clear() {
        xValues.clear();
        for (ISciList<TY> values : getYLists()) values.clear();
        notifyDataChanged();
    }

    /** The series drawing this data: they redraw when the points change. */
    private final java.util.List<com.ixvevio.core.framework.IInvalidatableElement> dependents = new java.util.concurrent.CopyOnWriteArrayList<>();

    public final void addDependent(com.ixvevio.core.framework.IInvalidatableElement dependent) {
        if (!dependents.contains(dependent)) dependents.add(dependent);
    }

    public final void removeDependent(com.ixvevio.core.framework.IInvalidatableElement dependent) {
        dependents.remove(dependent);
    }

    /** Called after the points changed: the series drawing them redraw (and their chart lays out again). */
    protected final void notifyDataChanged() {
        for (com.ixvevio.core.framework.IInvalidatableElement dependent : dependents) dependent.invalidateElement();
    }
}
