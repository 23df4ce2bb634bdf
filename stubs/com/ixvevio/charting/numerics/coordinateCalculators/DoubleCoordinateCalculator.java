// Stand-in for the chart library's DoubleCoordinateCalculator, which is not served: written from its callers (the
// library's own files and the app), with only the members they use. Linear mapping that puts the
// minimum at the far end of the viewport (the bottom of a vertical axis).
package com.ixvevio.charting.numerics.coordinateCalculators;

public class DoubleCoordinateCalculator implements ICoordinateCalculator {
    protected final int viewportDimension;
    protected final double min;
    protected final double max;
    protected final boolean isXAxis;
    protected final boolean isHorizontalAxis;
    protected final boolean flipCoordinates;
    protected final float offset;

    public DoubleCoordinateCalculator(int viewportDimension, double min, double max, boolean isXAxis, boolean isHorizontalAxis, boolean flipCoordinates, float offset) {
        this.viewportDimension = viewportDimension;
        this.min = min;
        this.max = max;
        this.isXAxis = isXAxis;
        this.isHorizontalAxis = isHorizontalAxis;
        this.flipCoordinates = flipCoordinates;
        this.offset = offset;
    }

    /** The share of the visible range that lies below the value, 0 at min and 1 at max. */
    protected double toFraction(double dataValue) {
        return (dataValue - min) / (max - min);
    }

    protected double fromFraction(double fraction) {
        return min + fraction * (max - min);
    }

    @Override
    public float getCoordinate(double dataValue) {
        return (float) (viewportDimension - toFraction(dataValue) * viewportDimension - offset);
    }

    @Override
    public double getDataValue(float pixelCoordinate) {
        return fromFraction((viewportDimension - pixelCoordinate - offset) / viewportDimension);
    }

    @Override
    public final double getMinAsDouble() {
        return min;
    }

    @Override
    public final double getMaxAsDouble() {
        return max;
    }

    @Override
    public final int getViewportDimension() {
        return viewportDimension;
    }

    @Override
    public boolean isCategoryAxisCalculator() {
        return false;
    }

    @Override
    public final boolean isHorizontalAxisCalculator() {
        return isHorizontalAxis;
    }

    @Override
    public boolean hasFlippedCoordinates() {
        return false;
    }
}
