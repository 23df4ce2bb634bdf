// Stand-in for the chart library's AxisBuilder, which is not served: written from its callers (the app's
// chart screens), with only the members they use. Each nested builder makes the axis it names and sets
// the properties given to it.
package com.ixvevio.extensions.builders;

import android.content.Context;

import com.ixvevio.charting.visuals.axes.AutoRange;
import com.ixvevio.charting.visuals.axes.AxisBase;
import com.ixvevio.charting.visuals.axes.CategoryDateAxis;
import com.ixvevio.charting.visuals.axes.DateAxis;
import com.ixvevio.charting.visuals.axes.NumericAxis;
import com.ixvevio.data.model.DateRange;
import com.ixvevio.data.model.DoubleRange;

import java.util.Date;

public abstract class AxisBuilder<TAxis extends AxisBase, TBuilder extends AxisBuilder<TAxis, TBuilder>> {
    protected final TAxis axis;

    protected AxisBuilder(TAxis axis) {
        this.axis = axis;
    }

    protected abstract TBuilder getThis();

    public TBuilder withAxisId(String axisId) {
        axis.setAxisId(axisId);
        return getThis();
    }

    public TBuilder withAutoRangeMode(AutoRange autoRange) {
        axis.setAutoRange(autoRange);
        return getThis();
    }

    /** Grows the data range by these shares of its size below and above (0.1 = 10%). */
    public TBuilder withGrowBy(double min, double max) {
        axis.setGrowBy(new DoubleRange(min, max));
        return getThis();
    }

    public TBuilder withTextFormatting(String textFormatting) {
        axis.setTextFormatting(textFormatting);
        return getThis();
    }

    public TBuilder withVisibleRange(double min, double max) {
        axis.setVisibleRange(new DoubleRange(min, max));
        return getThis();
    }

    public TBuilder withVisibleRangeLimit(double min, double max) {
        axis.setVisibleRangeLimit(new DoubleRange(min, max));
        return getThis();
    }

    public TAxis build() {
        return axis;
    }

    public static class NumericAxisBuilder extends AxisBuilder<NumericAxis, NumericAxisBuilder> {
        public NumericAxisBuilder(Context context) {
            super(new NumericAxis(context));
        }

        @Override
        protected NumericAxisBuilder getThis() {
            return this;
        }
    }

    public static class DateAxisBuilder extends AxisBuilder<DateAxis, DateAxisBuilder> {
        public DateAxisBuilder(Context context) {
            super(new DateAxis(context));
        }

        @Override
        protected DateAxisBuilder getThis() {
            return this;
        }

        public DateAxisBuilder withVisibleRange(Date min, Date max) {
            axis.setVisibleRange(new DateRange(min, max));
            return this;
        }

        public DateAxisBuilder withVisibleRangeLimit(Date min, Date max) {
            axis.setVisibleRangeLimit(new DateRange(min, max));
            return this;
        }
    }

    /** A category axis: its visible range is in point indexes, shown as the points' dates. */
    public static class CategoryDateAxisBuilder extends AxisBuilder<CategoryDateAxis, CategoryDateAxisBuilder> {
        public CategoryDateAxisBuilder(Context context) {
            super(new CategoryDateAxis(context));
        }

        @Override
        protected CategoryDateAxisBuilder getThis() {
            return this;
        }
    }
}
