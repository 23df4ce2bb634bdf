// Stand-in for the chart library's ILabelFormatter, which is not served: written from its callers (the library's own
// files and the app), with only the members they use.
package com.ixvevio.charting.numerics.labelProviders;

import com.ixvevio.charting.visuals.axes.IAxis;

public interface ILabelFormatter<T extends IAxis> {
    void update(T axis);

    CharSequence formatLabel(Comparable dataValue);

    CharSequence formatCursorLabel(Comparable dataValue);
}
