// Stand-in for the chart library's RightAlignmentOuterAxisLayoutStrategy, which is not served:
// written from its callers (the library's own files and the app), with only the members they use.
// Places the right outer axes next to each other.
package com.ixvevio.charting.layoutManagers;

public class RightAlignmentOuterAxisLayoutStrategy extends VerticalAxisLayoutStrategy {
    @Override
    public void measureAxes(int chartWidth, int chartHeight, ChartLayoutState state) {
        state.rightOuterAreaSize += measureAxesSize();
    }

    @Override
    public void layoutAxes(int left, int top, int right, int bottom) {
        layoutFromLeftToRight(left, top, bottom, axes);
    }
}
