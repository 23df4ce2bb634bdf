// Stand-in for the chart library's class AxisDragModifierBase, which is not served: written from its callers
// (the library's own files and the app), with only the members they use. No rendering engine.
package com.ixvevio.charting.modifiers;

import android.graphics.RectF;
import com.ixvevio.charting.ClipModeTarget;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.data.model.IRange;

public class AxisDragModifierBase {
    public static ClipModeTarget DataRange;
    public static ClipModeTarget MaximumRange;
    public static ClipModeTarget VisibleRangeLimit;
    public void applyScaleToRange(IRange range, float value, float value2, boolean flag, IAxis axis) {
    }
    public Iterable<IAxis> getApplicableAxes() {
        return null;
    }
    public boolean getIsSecondHalf(float value, float value2, RectF rectF, boolean flag) {
        return false;
    }
    static Iterable<IAxis> getXAxes() {
        return null;
    }
    static Iterable<IAxis> getYAxes() {
        return null;
    }
    public void performPan(float value, float value2, boolean flag, IAxis axis) {
    }
}
