// Stand-in for the chart library's DateAxis, which is not served: written from its callers (the
// library's own files and the app), with only the members they use. A linear axis of dates.
package com.ixvevio.charting.visuals.axes;

import android.content.Context;

import com.ixvevio.charting.numerics.coordinateCalculators.CoordinateCalculatorFactory;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.numerics.deltaCalculators.DateDeltaCalculator;
import com.ixvevio.charting.numerics.deltaCalculators.IDeltaCalculator;
import com.ixvevio.charting.numerics.labelProviders.DateLabelProvider;
import com.ixvevio.data.model.DateRange;
import com.ixvevio.data.model.IRange;

import java.util.Date;

public class DateAxis extends AxisBase<Date> {
    private static final long DAY = 24L * 60 * 60 * 1000;

    public DateAxis(Context context) {
        super(context, new DateRange(new Date(0), new Date(DAY)));
        setLabelProvider(new DateLabelProvider());
    }

    @Override
    public Class<Date> getType() {
        return Date.class;
    }

    @Override
    public Class<? extends IRange<Date>> getVisibleRangeType() {
        return DateRange.class;
    }

    @Override
    public Class<? extends Comparable> getZoomConstrainType() {
        return Long.class;
    }

    @Override
    protected IDeltaCalculator getDeltaCalculator() {
        return DateDeltaCalculator.instance();
    }

    @Override
    protected ICoordinateCalculator createCalculator(AxisParams params, double min, double max) {
        return CoordinateCalculatorFactory.create(params, min, max);
    }
}
