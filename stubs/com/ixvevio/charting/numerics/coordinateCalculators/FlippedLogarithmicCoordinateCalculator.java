// Stand-in for the chart library's FlippedLogarithmicCoordinateCalculator, which is not served: written from its callers
// (the library's own files and the app), with only the members they use. Logarithmic mapping with
// the minimum at the start of the viewport.
package com.ixvevio.charting.numerics.coordinateCalculators;

public class FlippedLogarithmicCoordinateCalculator extends LogarithmicCoordinateCalculator {
    public FlippedLogarithmicCoordinateCalculator(int viewportDimension, double min, double max, double logBase, boolean isXAxis, boolean isHorizontalAxis, boolean flipCoordinates, float offset) {
        super(viewportDimension, min, max, logBase, isXAxis, isHorizontalAxis, flipCoordinates, offset);
    }

    @Override
    public float getCoordinate(double dataValue) {
        return (float) (toFraction(dataValue) * viewportDimension - offset);
    }

    @Override
    public double getDataValue(float pixelCoordinate) {
        return fromFraction((pixelCoordinate + offset) / viewportDimension);
    }

    @Override
    public boolean hasFlippedCoordinates() {
        return true;
    }
}
