// Stand-in for the chart library's NumericAxis, which is not served: written from its callers (the
// library's own files and the app), with only the members they use. A linear axis of double values.
package com.ixvevio.charting.visuals.axes;

import android.content.Context;

import com.ixvevio.charting.numerics.coordinateCalculators.CoordinateCalculatorFactory;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.numerics.deltaCalculators.IDeltaCalculator;
import com.ixvevio.charting.numerics.deltaCalculators.NumericDeltaCalculator;
import com.ixvevio.charting.numerics.labelProviders.NumericLabelProvider;
import com.ixvevio.data.model.DoubleRange;
import com.ixvevio.data.model.IRange;

public class NumericAxis extends AxisBase<Double> {
    private ScientificNotation scientificNotation = ScientificNotation.None;

    public NumericAxis(Context context) {
        super(context, new DoubleRange(0d, 10d));
        setLabelProvider(new NumericLabelProvider());
    }

    @Override
    public Class<Double> getType() {
        return Double.class;
    }

    @Override
    public Class<? extends IRange<Double>> getVisibleRangeType() {
        return DoubleRange.class;
    }

    @Override
    protected IDeltaCalculator getDeltaCalculator() {
        return NumericDeltaCalculator.instance();
    }

    @Override
    protected ICoordinateCalculator createCalculator(AxisParams params, double min, double max) {
        return CoordinateCalculatorFactory.create(params, min, max);
    }

    public final ScientificNotation getScientificNotation() {
        return scientificNotation;
    }

    public final void setScientificNotation(ScientificNotation scientificNotation) {
        this.scientificNotation = scientificNotation;
        invalidateElement(true);
    }
}
