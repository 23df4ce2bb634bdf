// Stand-in for the chart library's VisibleRangeChangeListener, which is not served: written from its callers (the
// library's own files and the app), with only the members they use.
package com.ixvevio.charting.visuals.axes;

import com.ixvevio.data.model.IRange;

public interface VisibleRangeChangeListener {
    void onVisibleRangeChanged(IAxisCore axis, IRange oldRange, IRange newRange, boolean isAnimating);
}
