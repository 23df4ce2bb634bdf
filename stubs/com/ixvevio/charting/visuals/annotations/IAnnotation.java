// Stand-in for the chart library's IAnnotation, which is not served: written from its callers (the library's own
// files and the app), with only the members they use.
package com.ixvevio.charting.visuals.annotations;

import com.ixvevio.charting.visuals.axes.AxisAlignment;
import com.ixvevio.charting.visuals.axes.IAxis;

public interface IAnnotation extends IAnnotationContainer {
    String getXAxisId();

    String getYAxisId();

    void setXAxisId(String xAxisId);

    void setYAxisId(String yAxisId);

    boolean isHidden();

    void setIsHidden(boolean isHidden);

    boolean isSelected();

    void setSelected(boolean isSelected);

    void onAxisAlignmentChanged(IAxis axis, AxisAlignment oldAlignment, AxisAlignment newAlignment);

    void setX1(Comparable x1);

    void setY1(Comparable y1);

    /** Places the annotation with the coordinate calculators of its two axes. */
    void update(IAxis xAxis, IAxis yAxis);
}
