// Stand-in for the chart library's DefaultFormattedValueProvider, which is not served: written from its callers (the library's own
// files and the app), with only the members they use.
package com.ixvevio.charting.visuals.annotations;

import com.ixvevio.charting.visuals.axes.AxisInfo;

/** Formats a label's value with the axis's cursor text (or the plain value when there is none). */
public class DefaultFormattedValueProvider implements IFormattedValueProvider {
    @Override
    public CharSequence formatValue(AxisInfo axisInfo) {
        if (axisInfo == null) return "";
        return axisInfo.axisFormattedDataValue != null ? axisInfo.axisFormattedDataValue : String.valueOf(axisInfo.dataValue);
    }
}
