/*
 * Stacks the Y values of several member series point by point, so each series is drawn on top of
 * the ones before it, with positive and negative values summed separately. getYRange finds the
 * axis range by summing raw Y values over the union of the members' visible index ranges, in
 * chunks of 128 held in fixed buffers. updateStackedRenderPassDataValues rewrites each member's
 * yValues to running totals and prevSeriesYValues to the base beneath them. It then optionally
 * rescales to percent, ends each member's update and gives the indices buffer to the subclass's
 * updateXValuesPositions. The sum, index and chunk buffers are instance fields reused across
 * calls.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.model.dataSeries.IXyDataSeries;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.renderableSeries.data.StackedSeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.VerticallyStackedSeriesCollectionInfoProvider;
import com.ixvevio.core.common.Size;
import com.ixvevio.core.framework.SmartPropertyBoolean;
import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.IntegerValues;
import com.ixvevio.data.model.DoubleRange;
import com.ixvevio.data.model.IRange;
import com.ixvevio.data.model.IndexRange;
import com.ixvevio.data.model.SciListUtil;

import java.util.Arrays;

public abstract class VerticallyStackedSeriesCollection<T extends IStackedRenderableSeries>
        extends StackedSeriesCollectionBase<T> implements IStackedRenderableSeries
{
    public final SmartPropertyBoolean isOneHundredPercent = new SmartPropertyBoolean(invalidateElementCallback, false);
    /**
     * Per-point running totals and column indices; resetBuffers sizes them to the first member's
     * point count before each stacking pass.
     */
    public final DoubleValues positiveSums = new DoubleValues();
    public final DoubleValues negativeSums = new DoubleValues();
    public final IntegerValues columnIndices = new IntegerValues();
    /**
     * Scratch range that collectIndexRange overwrites for each member in turn.
     */
    public final IndexRange visibleIndexRange = new IndexRange();

    /**
     * Capacity 128 matches the chunk size used by getYRange and the fixed loop length in
     * accumulateValues.
     */
    public final DoubleValues yValuesBuffer = new DoubleValues(128);
    public final double[] positiveBuffer = new double[128];
    public final double[] negativeBuffer = new double[128];

    public boolean getIsOneHundredPercent()
    {
        return isOneHundredPercent.getValue();
    }

    public void setIsOneHundredPercent(boolean isOneHundredPercent)
    {
        this.isOneHundredPercent.setStrongValue(isOneHundredPercent);
    }

    public VerticallyStackedSeriesCollection()
    {
        super(new VerticallyStackedSeriesCollectionInfoProvider());
    }

    @Override
    public IRange getXRange()
    {
        // The x range comes from the first member alone; null when the collection is empty.
        return this.size()>0 ? this.get(0).getXRange() : null;
    }

    @Override
    public IRange getYRange(ICoordinateCalculator xCalc, boolean shouldResample)
    {
        // These starting values lose to any real chunk; with no series, the range comes back with
        // minimum Double.MAX_VALUE and maximum -Double.MAX_VALUE.
        double maximum = -Double.MAX_VALUE;
        double minimum = Double.MAX_VALUE;

        int size = this.size();

        if (size != 0)
        {
            IndexRange indexRange = new IndexRange();
            collectIndexRange(indexRange, xCalc);

            // count is an exclusive end: a range of min 10 and diff 5 gives offset 10 and count
            // 16, covering indices 10 to 15.
            int offset = indexRange.getMin(), count = offset + indexRange.getDiff() + 1;

            SciListUtil.ISciListUtilProvider listUtil = SciListUtil.instance;
            // Walks the range in blocks of at most 128: 300 points give chunks of 128, 128 and 44,
            // and the loop stops when getChunkLength returns 0 or less.
            for (int i, chunkLength; (chunkLength = getChunkLength(offset, count, 128)) > 0; offset += chunkLength)
            {
                // Only the entries used by this chunk are reset, because sums build up with +=
                // across series.
                Arrays.fill(positiveBuffer, 0, chunkLength, 0d);
                Arrays.fill(negativeBuffer, 0, chunkLength, 0d);

                for (i = 0; i < size; i++)
                {
                    IXyDataSeries ds = (IXyDataSeries) this.get(i).getDataSeries();
                    ds.getYValues().getDoubleValues(yValuesBuffer, offset, chunkLength);
                    accumulateValues(positiveBuffer, negativeBuffer, yValuesBuffer);
                }

                // Both buffers start at 0, so maxValue is at least 0 and minValue at most 0, and
                // the range always includes zero.
                double maxValue = listUtil.maximum(positiveBuffer, 0, chunkLength);
                double minValue = listUtil.minimum(negativeBuffer, 0, chunkLength);

                if (maxValue > maximum) { maximum = maxValue; }
                if (minValue < minimum) { minimum = minValue; }
            }

            // Scales the range by its total span: a max of 30 and a min of -10 span 40 and become
            // 75 and -25. An all-zero span gives NaN (0 divided by 0).
            if (getIsOneHundredPercent())
            {
                double valuesRange = maximum - minimum;
                maximum = maximum * 100.0 / valuesRange;
                minimum = minimum * 100.0 / valuesRange;
            }
        }

        return new DoubleRange(minimum, maximum);
    }

    /**
     * Returns the rest of the range capped at the buffer size, for example offset 256 and count
     * 300 give 44, and offset 300 gives 0.
     */
    public static int getChunkLength(int offset, int count, int bufferCapacity)
    {
        int length = count - offset;
        return length > bufferCapacity ? bufferCapacity : length;
    }

    /**
     * Zero counts as positive; NaN fails the >= test and is added to the negative buffer.
     */
    public static void accumulateValues(double[] positiveBuffer, double[] negativeBuffer, DoubleValues yValuesBuffer)
    {
        double[] temp = yValuesBuffer.getItemsArray();
        // Always walks 128 entries, so yValuesBuffer's item array must hold at least that many;
        // the callers then read only the first chunkLength.
        for (int i = 0; i < 128; i++)
        {
            final double item = temp[i];
            if (item >= 0d)
            {
                positiveBuffer[i] += item;
                continue;
            }
            negativeBuffer[i] += item;
        }
    }

    public abstract void updateXValuesPositions(int[] indices);

    /**
     * Each series is stacked on the totals left by the series before it. Example at one point:
     * A=3, B=-2, C=4 gives A base 0 and top 3, B base 0 and top -2, C base 3 and top 7. Throws if
     * any member's X count differs from the first member's.
     */
    private void stackSeriesValues(double[] positiveSums, double[] negativeSums, int[] indices, int pointCount)
    {
        int size = this.size();
        for (int col = 0; col < size; col++)
        {
            StackedSeriesRenderPassData renderData = (StackedSeriesRenderPassData)this.get(col).getCurrentRenderPassData();
            if (renderData.xValues.size() != pointCount)
            {
                throw new IllegalArgumentException("All stacked series in on collection should have the same amount of X Values");
            }
            pointCount = renderData.xValues.size();
            // prevSeriesYValues is sized before the loop writes into it by index.
            renderData.prevSeriesYValues.setSize(pointCount);
            for (int i = 0; i < pointCount; i++)
            {
                double value = renderData.yValues.get(i);
                double prevSeriesYValue, newYValue;

                if (Double.isNaN(value))
                {
                    // Marks the point as a gap; no later series resets the mark, so it stays -1
                    // for the rest of the pass. The series is flattened to 0 at that point.
                    indices[i] = -1;
                    prevSeriesYValue = 0d;
                    newYValue = 0d;
                }
                else if (value > 0d)
                {
                    prevSeriesYValue = positiveSums[i];
                    positiveSums[i] += value;
                    newYValue = positiveSums[i];
                }
                else if (value < 0d)
                {
                    prevSeriesYValue = negativeSums[i];
                    negativeSums[i] += value;
                    newYValue = negativeSums[i];
                }
                else //value == 0.0
                {
                    prevSeriesYValue = 0d;
                    newYValue = 0d;
                }

                renderData.prevSeriesYValues.set(i, prevSeriesYValue);
                renderData.yValues.set(i, newYValue);
            }
        }
    }

    /**
     * The backing arrays are zeroed, not just cleared, so the += sums in stackSeriesValues start
     * from 0.
     */
    private void resetBuffers(int size)
    {
        Arrays.fill(positiveSums.getItemsArray(), 0d);
        positiveSums.clear();
        positiveSums.setSize(size);
        Arrays.fill(negativeSums.getItemsArray(), 0d);
        negativeSums.clear();
        negativeSums.setSize(size);
        Arrays.fill(columnIndices.getItemsArray(), 0);
        columnIndices.clear();
        columnIndices.setSize(size);
    }

    @Override
    public final boolean hasValidRenderPassData()
    {
        // OR over all members: true if any member has valid data, false for an empty collection.
        boolean result = false;

        for(int i = 0, size = size(); i < size; i++)
        {
            result |= this.get(i).hasValidRenderPassData();
        }

        return result;
    }

    @Override
    public boolean isUpdateOfStackedRenderPassDataRequired(
            ICoordinateCalculator xCoordinateCalculator,
            ICoordinateCalculator yCoordinateCalculator,
            Size viewportSize)
    {
        boolean result = false;
        // Every member is queried, with no early exit, and any one needing an update makes the
        // whole stack update.
        for(int i = 0, size = this.size(); i < size; i++)
        {
            result |= this.get(i).isUpdateOfStackedRenderPassDataRequired(
                    xCoordinateCalculator,
                    yCoordinateCalculator,
                    viewportSize
            );
        }
        return result;
    }

    /**
     * Unions the members' visible index ranges, skipping members whose range is undefined.
     */
    private void collectIndexRange(IndexRange outIndexRange, ICoordinateCalculator xCoordCalc)
    {
        for (int i = 0, size = this.size(); i < size; i++)
        {
            IStackedRenderableSeries column = this.get(i);
            IXyDataSeries dataSeries = (IXyDataSeries) column.getDataSeries();
            dataSeries.getIndicesXRange(visibleIndexRange, xCoordCalc);
            if (visibleIndexRange.getIsDefined())
            {
                outIndexRange.union(visibleIndexRange);
            }
        }
    }

    /**
     * Divides each top and base by the point's total magnitude, positives minus negatives. With
     * totals 6 and -2 the divisor is 8, so a top of 6 becomes 75 and a base of 3 becomes 37.5. A
     * point whose totals are both 0 becomes NaN.
     */
    private void normalizeToPercent(double[] positiveSums, double[] negativeSums)
    {
        for (int columnIndex = 0, size = this.size(); columnIndex < size; columnIndex++)
        {
            StackedSeriesRenderPassData renderData =
                    (StackedSeriesRenderPassData) this.get(columnIndex).getCurrentRenderPassData();

            int pointCount = renderData.xValues.size();
            for (int i = 0; i < pointCount; i++)
            {
                double yValuesSum = positiveSums[i] - negativeSums[i];
                double value = renderData.yValues.get(i);
                double prevValue = renderData.prevSeriesYValues.get(i);
                double prevSeriesYValue = prevValue * 100.0 / yValuesSum;
                double newYValue = value * 100.0 / yValuesSum;

                renderData.prevSeriesYValues.set(i, prevSeriesYValue);
                renderData.yValues.set(i, newYValue);
            }

            renderData.onEndStackedDataUpdate();
        }
    }

    @Override
    public void updateStackedRenderPassDataValues(IAxis xAxis, IAxis yaxis)
    {
        // Needs at least one member; the first member's point count sets the size that every other
        // member must match.
        StackedSeriesRenderPassData renderData = ((StackedSeriesRenderPassData)this.get(0).getCurrentRenderPassData());

        int pointCount = renderData.xValues.size();
        resetBuffers(pointCount);

        double[] positiveSumsBuffer = positiveSums.getItemsArray();
        double[] negativeSumsBuffer = negativeSums.getItemsArray();
        int[] indicesBuffer = columnIndices.getItemsArray();
        // Order matters: buffers are zeroed, values stacked, then percent scaling reads the
        // finished totals.
        stackSeriesValues(positiveSumsBuffer, negativeSumsBuffer, indicesBuffer, pointCount);

        if (getIsOneHundredPercent())
        {
            normalizeToPercent(positiveSumsBuffer, negativeSumsBuffer);
        }

        for (int i = 0, size = this.size(); i < size; i++)
        {
            StackedSeriesRenderPassData s = ((StackedSeriesRenderPassData)this.get(i).getCurrentRenderPassData());
            s.onEndStackedDataUpdate();
        }
        
        // The indices buffer carries -1 at gap points into the subclass's x-position update.
        updateXValuesPositions(indicesBuffer);
    }

}
