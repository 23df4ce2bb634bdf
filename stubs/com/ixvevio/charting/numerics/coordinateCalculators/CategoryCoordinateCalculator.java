// Stand-in for the chart library's CategoryCoordinateCalculator, which is not served: written from its callers (the
// library's own files and the app), with only the members they use. Maps point indexes to pixels
// from left to right.
package com.ixvevio.charting.numerics.coordinateCalculators;

public class CategoryCoordinateCalculator extends FlippedDoubleCoordinateCalculator {
    public CategoryCoordinateCalculator(int viewportDimension, double min, double max, boolean isHorizontalAxis, float offset) {
        super(viewportDimension, min, max, true, isHorizontalAxis, false, offset);
    }

    @Override
    public boolean isCategoryAxisCalculator() {
        return true;
    }
}
