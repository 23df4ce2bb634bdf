// Stand-in for the chart library's LogarithmicCoordinateCalculator, which is not served: written from its callers (the
// library's own files and the app), with only the members they use. Mapping on the logarithm of the
// values, minimum at the far end of the viewport.
package com.ixvevio.charting.numerics.coordinateCalculators;

public class LogarithmicCoordinateCalculator extends DoubleCoordinateCalculator {
    protected final double logBase;

    public LogarithmicCoordinateCalculator(int viewportDimension, double min, double max, double logBase, boolean isXAxis, boolean isHorizontalAxis, boolean flipCoordinates, float offset) {
        super(viewportDimension, min, max, isXAxis, isHorizontalAxis, flipCoordinates, offset);
        this.logBase = logBase;
    }

    private double log(double value) {
        return Math.log(value) / Math.log(logBase);
    }

    @Override
    protected double toFraction(double dataValue) {
        return (log(dataValue) - log(min)) / (log(max) - log(min));
    }

    @Override
    protected double fromFraction(double fraction) {
        return Math.pow(logBase, log(min) + fraction * (log(max) - log(min)));
    }
}
