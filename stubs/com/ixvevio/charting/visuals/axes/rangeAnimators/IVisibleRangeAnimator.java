// Stand-in for the chart library's IVisibleRangeAnimator, which is not served: written from its callers (the library's
// own files and the app), with only the members they use.
package com.ixvevio.charting.visuals.axes.rangeAnimators;

import com.ixvevio.core.framework.IAttachable;
import com.ixvevio.data.model.IRange;

public interface IVisibleRangeAnimator extends IAttachable {
    void animate(IRange to, long durationMs);

    void cancelAnimation();

    boolean isAnimating();
}
