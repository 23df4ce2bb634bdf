// Stand-in for the chart library's LeftAlignmentOuterAxisLayoutStrategy, which is not served:
// written from its callers (the library's own files and the app), with only the members they use.
// Places the left outer axes next to each other.
package com.ixvevio.charting.layoutManagers;

public class LeftAlignmentOuterAxisLayoutStrategy extends VerticalAxisLayoutStrategy {
    @Override
    public void measureAxes(int chartWidth, int chartHeight, ChartLayoutState state) {
        state.leftOuterAreaSize += measureAxesSize();
    }

    @Override
    public void layoutAxes(int left, int top, int right, int bottom) {
        layoutFromRightToLeft(right, top, bottom, axes);
    }
}
