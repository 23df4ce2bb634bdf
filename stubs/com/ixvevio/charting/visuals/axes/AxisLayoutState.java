// Stand-in for the chart library's AxisLayoutState, which is not served: written from its callers
// (the library's own files and the app), with only the members they use. The sizes the layout
// strategies give an axis.
package com.ixvevio.charting.visuals.axes;

public class AxisLayoutState {
    public int axisSize;
    public int additionalLeftSize;
    public int additionalTopSize;
    public int additionalRightSize;
    public int additionalBottomSize;
}
