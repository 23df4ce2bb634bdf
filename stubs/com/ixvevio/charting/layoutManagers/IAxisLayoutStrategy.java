// Stand-in for the chart library's IAxisLayoutStrategy, which is not served: written from its callers
// (the library's own files and the app), with only the members they use. Measures and places the
// axes of one side of a chart.
package com.ixvevio.charting.layoutManagers;

import com.ixvevio.charting.visuals.axes.IAxis;

public interface IAxisLayoutStrategy {
    void addAxis(IAxis axis);

    void removeAxis(IAxis axis);

    /** Adds the size this side's axes need to the layout state. */
    void measureAxes(int chartWidth, int chartHeight, ChartLayoutState state);

    void layoutAxes(int left, int top, int right, int bottom);
}
