// Stand-in for the chart library's AxisInfo, which is not served: written from its callers (the library's own files and
// the app), with only the members they use. A data value of an axis and its formatted text.
package com.ixvevio.charting.visuals.axes;

public class AxisInfo {
    private final IAxis axis;
    public Comparable dataValue;
    public CharSequence axisFormattedDataValue;
    public CharSequence axisCursorFormattedDataValue;

    public AxisInfo(IAxis axis, Comparable dataValue) {
        this.axis = axis;
        update(dataValue);
    }

    public IAxis getAxis() {
        return axis;
    }

    public void update(Comparable dataValue) {
        this.dataValue = dataValue;
        this.axisFormattedDataValue = axis.getLabelProvider() != null ? axis.getLabelProvider().formatLabel(dataValue) : String.valueOf(dataValue);
        this.axisCursorFormattedDataValue = axis.getLabelProvider() != null ? axis.getLabelProvider().formatCursorLabel(dataValue) : String.valueOf(dataValue);
    }
}
