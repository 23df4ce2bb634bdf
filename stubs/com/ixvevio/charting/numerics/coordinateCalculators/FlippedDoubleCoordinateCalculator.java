// Stand-in for the chart library's FlippedDoubleCoordinateCalculator, which is not served: written from its callers (the
// library's own files and the app), with only the members they use. Linear mapping that puts the
// minimum at the start of the viewport (the left of a horizontal axis).
package com.ixvevio.charting.numerics.coordinateCalculators;

public class FlippedDoubleCoordinateCalculator extends DoubleCoordinateCalculator {
    public FlippedDoubleCoordinateCalculator(int viewportDimension, double min, double max, boolean isXAxis, boolean isHorizontalAxis, boolean flipCoordinates, float offset) {
        super(viewportDimension, min, max, isXAxis, isHorizontalAxis, flipCoordinates, offset);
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
