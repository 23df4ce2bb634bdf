// Stand-in for the chart library's RenderableSeriesCollection, which is not served: written from its callers (the
// library's own files and the app), with only the members they use.
package com.ixvevio.charting.model;

import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.core.observable.ObservableCollection;

public class RenderableSeriesCollection extends ObservableCollection<IRenderableSeries> {
}
