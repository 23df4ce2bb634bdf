// Stand-in for the chart library's TopAlignmentInnerAxisLayoutStrategy, which is not served:
// written from its callers (the library's own files and the app), with only the members they use.
// Places the top inner axes next to each other.
package com.ixvevio.charting.layoutManagers;

public class TopAlignmentInnerAxisLayoutStrategy extends HorizontalAxisLayoutStrategy {
    @Override
    public void measureAxes(int chartWidth, int chartHeight, ChartLayoutState state) {
        state.topInnerAreaSize += measureAxesSize();
    }

    @Override
    public void layoutAxes(int left, int top, int right, int bottom) {
        layoutFromTopToBottom(left, top, right, axes);
    }
}
