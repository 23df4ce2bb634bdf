// Stand-in for the chart library's ICoordinateCalculator, which is not served: written from its callers (the library's
// own files and the app), with only the members they use. Maps data values to pixels and back.
package com.ixvevio.charting.numerics.coordinateCalculators;

public interface ICoordinateCalculator {
    float getCoordinate(double dataValue);

    double getDataValue(float pixelCoordinate);

    double getMinAsDouble();

    double getMaxAsDouble();

    int getViewportDimension();

    boolean isCategoryAxisCalculator();

    boolean isHorizontalAxisCalculator();

    boolean hasFlippedCoordinates();
}
