// Stand-in for the chart library's AxisParams, which is not served: written from its callers (the library's own files
// and the app), with only the members they use. What an axis hands to CoordinateCalculatorFactory.
package com.ixvevio.charting.visuals.axes;

public class AxisParams {
    public int viewportDimension;
    public boolean isXAxis;
    public boolean isHorizontalAxis;
    public boolean flipCoordinates;
    public float offset;
}
