/*
 * Lazily created shared linear calculator: each call builds, runs and discards a fresh
 * NumericDeltaCalculation, so the only state kept between calls is the singleton itself.
 */
package com.ixvevio.charting.numerics.deltaCalculators;

public class NumericDeltaCalculator extends NumericDeltaCalculatorBase {

    public static NumericDeltaCalculator singleton;

    public static NumericDeltaCalculator instance() {
        if (singleton == null) {
            singleton = new NumericDeltaCalculator();
        }
        return singleton;
    }

    @Override
    public IAxisDelta<Double> calculateDeltaInternal(final double minValue, final double maxValue, final int minorsPerMajor, final int majorCount) {
        final NumericDeltaCalculation calc = new NumericDeltaCalculation(minValue, maxValue, minorsPerMajor, majorCount);
        // Needed before getDelta, because the delta only holds 0, 0 until calculate fills it.
        calc.calculate();
        return calc.getDelta();
    }
}
