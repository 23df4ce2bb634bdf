// Stand-in for the chart library's ChartLayoutState, which is not served: written from its callers
// (the library's own files and the app), with only the members they use. The sizes of the axis
// bands round the series area, summed up by the layout strategies in one layout pass.
package com.ixvevio.charting.layoutManagers;

public class ChartLayoutState {
    public int leftOuterAreaSize;
    public int rightOuterAreaSize;
    public int topOuterAreaSize;
    public int bottomOuterAreaSize;
    public int leftInnerAreaSize;
    public int rightInnerAreaSize;
    public int topInnerAreaSize;
    public int bottomInnerAreaSize;

    public void clear() {
        leftOuterAreaSize = rightOuterAreaSize = topOuterAreaSize = bottomOuterAreaSize = 0;
        leftInnerAreaSize = rightInnerAreaSize = topInnerAreaSize = bottomInnerAreaSize = 0;
    }
}
