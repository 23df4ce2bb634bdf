// Stand-in for the chart library's LogarithmicNumericAxis, which is not served: written from its
// callers (the library's own files and the app), with only the members they use. A numeric axis
// laid out on the logarithm of its values.
package com.ixvevio.charting.visuals.axes;

import android.content.Context;

import com.ixvevio.charting.numerics.coordinateCalculators.CoordinateCalculatorFactory;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.numerics.deltaCalculators.IDeltaCalculator;
import com.ixvevio.charting.numerics.deltaCalculators.LogarithmicDeltaCalculator;
import com.ixvevio.charting.numerics.labelProviders.LogarithmicNumericLabelProvider;

public class LogarithmicNumericAxis extends NumericAxis {
    private double logarithmicBase = 10d;

    public LogarithmicNumericAxis(Context context) {
        super(context);
        setLabelProvider(new LogarithmicNumericLabelProvider());
    }

    public final double getLogarithmicBase() {
        return logarithmicBase;
    }

    public final void setLogarithmicBase(double logarithmicBase) {
        this.logarithmicBase = logarithmicBase;
        invalidateElement(true);
    }

    @Override
    protected IDeltaCalculator getDeltaCalculator() {
        final LogarithmicDeltaCalculator calculator = LogarithmicDeltaCalculator.instance();
        calculator.setLogarithmicBase(logarithmicBase);
        return calculator;
    }

    @Override
    protected ICoordinateCalculator createCalculator(AxisParams params, double min, double max) {
        return CoordinateCalculatorFactory.createLogarithmicCalculator(params, min, max, logarithmicBase);
    }
}
