/*
 * Maps between category indices and the x values of the series on the same axis, and labels ticks
 * and the cursor with the x value stored at each index rather than with the raw index. update
 * loads xValues and xMath from the parent surface, asks the subclass for a bar time frame, then
 * lets the base class reconfigure the formatter and rebuild tick labels. The transform methods
 * dereference xValues and xMath, so they throw NullPointerException until update or a caller has
 * set both fields.
 */
package com.ixvevio.charting.numerics.labelProviders;

import com.ixvevio.charting.model.dataSeries.IXDataSeriesValues;
import com.ixvevio.charting.visuals.IIxveVioSurface;
import com.ixvevio.charting.visuals.axes.CategoryAxisBase;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.core.common.Predicate;
import com.ixvevio.core.utility.ComparableUtil;
import com.ixvevio.core.utility.ListUtil;
import com.ixvevio.core.utility.NumberUtil;
import com.ixvevio.data.model.ISmartList;
import com.ixvevio.data.numerics.SearchMode;
import com.ixvevio.data.numerics.math.IMath;

import java.util.Date;
import java.util.Objects;

public abstract class CategoryLabelProviderBase<T extends CategoryAxisBase> extends FormatterLabelProviderBase<T> implements ICategoryLabelProvider
{
    /**
     * Holds the result of updateBarTimeFrame from the last update, and getBarTimeFrame returns it
     * unchanged.
     */
    public double barTimeFrame;
    public ISmartList xValues;
    public IMath xMath;

    @Override
    public final Date transformIndexToData(int index)
    {
        double x = transformIndexToDataValue(index);
        // The x value is read as epoch milliseconds, and the long cast drops any fraction.
        return new Date((long) x);
    }

    private double transformIndexToDataValue(int index)
    {
        return transformIndexToDataInternal(index, xValues, xMath);
    }

    @Override
    public final double getBarTimeFrame()
    {
        return barTimeFrame;
    }

    @Override
    public final int transformDataToIndex(Date x)
    {
        return transformDataToIndexInternal(x.getTime(), SearchMode.Nearest, xValues, xMath);
    }

    @Override
    public final int transformDataToIndex(Date x, SearchMode searchMode)
    {
        return transformDataToIndexInternal(x.getTime(), searchMode, xValues, xMath);
    }

    @SuppressWarnings("unchecked")
    public <TDataValue extends Comparable<TDataValue>> double transformIndexToDataInternal(int index, ISmartList<TDataValue> xValues, IMath<TDataValue> xMath)
    {
        // Out-of-range indices are clamped to the first or last item, so with 5 values index -3
        // reads item 0 and index 9 reads item 4.
        int itemIndex = NumberUtil.constrain(index, 0, xValues.size() - 1);
        TDataValue value = xValues.get(itemIndex);
        return xMath.toDouble(value);
    }

    @SuppressWarnings("unchecked")
    public <TDataValue extends Comparable<TDataValue>> int transformDataToIndexInternal(double xAxisValue, SearchMode searchMode, ISmartList<TDataValue> xValues, IMath<TDataValue> xMath)
    {
        // The axis value is converted back to the list's element type so that findIndex compares
        // values of one type under the given search mode.
        TDataValue value = xMath.fromDouble(xAxisValue);
        return xValues.findIndex(value, searchMode);
    }

    public CategoryLabelProviderBase(Class<T> axisClass, ILabelFormatter<T> formatter)
    {
        super(axisClass, formatter);
    }

    /**
     * Only the first series whose x-axis id equals this axis's id is used. When there is no
     * surface, no series list, no such series, or that series has no data series, the fields keep
     * the values they held before.
     */
    private void loadXValuesFromSurface(T axis)
    {
        IIxveVioSurface surface = axis.getParentSurface();
        if (surface != null && surface.getRenderableSeries() != null)
        {
            final String axisId = axis.getAxisId();
            IRenderableSeries series = ListUtil.firstOrDefault(surface.getRenderableSeries(),
                    new Predicate<IRenderableSeries>()
                    {
                        @Override
                        public boolean select(IRenderableSeries item)
                        {
                            return Objects.equals(item.getXAxisId(), axisId);
                        }
                    });

            if (series != null && series.hasDataSeries())
            {
                // The cast throws ClassCastException if the data series does not implement
                // IXDataSeriesValues.
                IXDataSeriesValues dataSeries = (IXDataSeriesValues) series.getDataSeries();
                this.xValues = (ISmartList) dataSeries.getXValues();
                this.xMath = dataSeries.getXMath();
            }
        }
    }

    @Override
    public CharSequence formatCursorLabel(Comparable dataValue)
    {
        // On a category axis the tick value is an index: 2.6 rounds to 3, and the label shows the
        // formatted x value stored at index 3.
        double x = transformIndexToDataValue((int) Math.round(ComparableUtil.toDouble(dataValue)));
        return super.formatCursorLabel(x);
    }

    @Override
    public CharSequence formatLabel(Comparable dataValue)
    {
        double x = transformIndexToDataValue((int) Math.round(ComparableUtil.toDouble(dataValue)));
        return super.formatLabel(x);
    }

    @Override
    public void update()
    {
        // The order matters: the bar time frame is computed from the values just loaded, and
        // super.update rebuilds tick labels through formatLabel, which reads xValues.
        this.loadXValuesFromSurface(this.axis);
        this.barTimeFrame = updateBarTimeFrame(this.axis, this.xValues, this.xMath);
        super.update();
    }

    public abstract <TValue extends Comparable<TValue>> double updateBarTimeFrame(T axis, ISmartList<TValue> xValues, IMath<TValue> xMath);
}
