/*
 * Shared logarithmic calculator: each call runs a new LogarithmicDeltaCalculation with the current
 * logarithmicBase and returns only its delta, dropping the computed range.
 */
package com.ixvevio.charting.numerics.deltaCalculators;

public final class LogarithmicDeltaCalculator extends NumericDeltaCalculatorBase {

    public static LogarithmicDeltaCalculator singleton;

    public static LogarithmicDeltaCalculator instance() {
        if (singleton == null) {
            singleton = new LogarithmicDeltaCalculator();
        }
        return singleton;
    }

    /**
     * Defaults to base 10. Changing it on the shared instance affects every later call through
     * that instance.
     */
    public double logarithmicBase = 10d;

    public final double getLogarithmicBase() {
        return logarithmicBase;
    }

    public final void setLogarithmicBase(final double logarithmicBase) {
        this.logarithmicBase = logarithmicBase;
    }

    @Override
    public IAxisDelta<Double> calculateDeltaInternal(final double minValue, final double maxValue, final int minorsPerMajor, final int majorCount) {
        final LogarithmicDeltaCalculation calc = new LogarithmicDeltaCalculation(minValue, maxValue, logarithmicBase, minorsPerMajor, majorCount);
        // The constructor does not calculate, so without this call the returned delta stays 0, 0.
        calc.calculate();
        return calc.getDelta();
    }
}
