// Stand-in for the chart library's ILegendItem, which is not served: written from its callers (the
// library's own files and the app), with only the members they use. One row of a legend.
package com.ixvevio.charting.visuals.legend;

import android.view.View;

public interface ILegendItem<T> {
    View getItemView();

    void bindSeriesInfo(T item, IxveVioLegend legend);
}
