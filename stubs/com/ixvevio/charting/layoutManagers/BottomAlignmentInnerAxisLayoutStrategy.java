// Stand-in for the chart library's BottomAlignmentInnerAxisLayoutStrategy, which is not served:
// written from its callers (the library's own files and the app), with only the members they use.
// Places the bottom inner axes next to each other.
package com.ixvevio.charting.layoutManagers;

public class BottomAlignmentInnerAxisLayoutStrategy extends HorizontalAxisLayoutStrategy {
    @Override
    public void measureAxes(int chartWidth, int chartHeight, ChartLayoutState state) {
        state.bottomInnerAreaSize += measureAxesSize();
    }

    @Override
    public void layoutAxes(int left, int top, int right, int bottom) {
        layoutFromBottomToTop(left, bottom, right, axes);
    }
}
