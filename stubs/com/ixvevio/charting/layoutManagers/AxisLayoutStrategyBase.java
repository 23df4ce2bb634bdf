// Stand-in for the chart library's AxisLayoutStrategyBase, which is not served: written from its
// callers (the library's own files and the app), with only the members they use. Keeps the axes of
// one side.
package com.ixvevio.charting.layoutManagers;

import com.ixvevio.charting.visuals.axes.IAxis;

import java.util.ArrayList;
import java.util.List;

public abstract class AxisLayoutStrategyBase implements IAxisLayoutStrategy {
    /** Space an axis asks for across its length: room for its labels (an axis draws none here). */
    protected static final int AXIS_SIZE = 0;

    public final List<IAxis> axes = new ArrayList<>();

    @Override
    public void removeAxis(IAxis axis) {
        axes.remove(axis);
    }

    /** Sets each visible axis's layout state and returns their sizes summed. */
    protected final int measureAxesSize() {
        int size = 0;
        for (IAxis axis : axes) {
            axis.getAxisLayoutState().axisSize = axis.getVisibility() == android.view.View.GONE ? 0 : AXIS_SIZE;
            size += axis.getAxisLayoutState().axisSize;
        }
        return size;
    }
}
