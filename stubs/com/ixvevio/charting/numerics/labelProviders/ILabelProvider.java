// Stand-in for the chart library's ILabelProvider, which is not served: written from its callers (the library's own
// files and the app), with only the members they use.
package com.ixvevio.charting.numerics.labelProviders;

import com.ixvevio.charting.numerics.IAxisProviderBase;

import java.util.List;

public interface ILabelProvider extends IAxisProviderBase {
    CharSequence formatLabel(Comparable dataValue);

    CharSequence formatCursorLabel(Comparable dataValue);

    /** Recomputes the labels of the axis's major ticks. */
    void update();

    List<CharSequence> getFormattedTickLabels();
}
