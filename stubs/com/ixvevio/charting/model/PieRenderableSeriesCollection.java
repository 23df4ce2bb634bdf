// Stand-in for the chart library's PieRenderableSeriesCollection, which is not served: written from its callers
// (the library's own files and the app), with only the members they use.
package com.ixvevio.charting.model;

import com.ixvevio.charting.visuals.renderableSeries.IPieRenderableSeries;
import com.ixvevio.core.observable.ObservableCollection;

/** The pie and donut series of a pie chart surface. */
public class PieRenderableSeriesCollection extends ObservableCollection<IPieRenderableSeries> {
}
