// Stand-in for the chart library's PieChartLayoutState, which is not served: written from its callers (the
// library's own files and the app), with only the members they use. The circle the pie series share.
package com.ixvevio.charting.visuals;

import android.graphics.PointF;

public class PieChartLayoutState {
    public final PointF center = new PointF();
    public float outerRadius;
    public float pixelPerRelativeUnit;
}
