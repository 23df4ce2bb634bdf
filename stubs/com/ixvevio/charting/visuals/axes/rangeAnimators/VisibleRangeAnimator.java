// Stand-in for the chart library's VisibleRangeAnimator, which is not served: written from its callers (the library's
// own files and the app), with only the members they use. A plain stand-in: it moves the axis's
// visible range to the target at once instead of animating it.
package com.ixvevio.charting.visuals.axes.rangeAnimators;

import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.data.model.IRange;

public class VisibleRangeAnimator implements IVisibleRangeAnimator {
    private IAxis axis;

    @Override
    public void animate(IRange to, long durationMs) {
        if (axis != null) axis.getVisibleRange().setMinMaxDouble(to.getMinAsDouble(), to.getMaxAsDouble());
    }

    @Override
    public void cancelAnimation() {
    }

    @Override
    public boolean isAnimating() {
        return false;
    }

    @Override
    public void attachTo(IServiceContainer services) {
        axis = services.getService(IAxis.class);
    }

    @Override
    public void detach() {
        axis = null;
    }

    @Override
    public boolean isAttached() {
        return axis != null;
    }
}
