// Stand-in for the chart library's interface IFormattedValueProvider, which is not served: written from its callers
// (the library's own files and the app), with only the members they use. No rendering engine.
package com.ixvevio.charting.visuals.annotations;

import com.ixvevio.charting.visuals.axes.AxisInfo;

public interface IFormattedValueProvider {
    CharSequence formatValue(AxisInfo axisInfo);
}
