// Stand-in for the chart library's LeftAlignmentInnerAxisLayoutStrategy, which is not served:
// written from its callers (the library's own files and the app), with only the members they use.
// Places the left inner axes next to each other.
package com.ixvevio.charting.layoutManagers;

public class LeftAlignmentInnerAxisLayoutStrategy extends VerticalAxisLayoutStrategy {
    @Override
    public void measureAxes(int chartWidth, int chartHeight, ChartLayoutState state) {
        state.leftInnerAreaSize += measureAxesSize();
    }

    @Override
    public void layoutAxes(int left, int top, int right, int bottom) {
        layoutFromLeftToRight(left, top, bottom, axes);
    }
}
