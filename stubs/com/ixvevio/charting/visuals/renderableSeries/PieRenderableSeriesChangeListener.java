// Stand-in for the chart library's PieRenderableSeriesChangeListener, which is not served: written from its callers
// (the library's own files and the app), with only the members they use.
package com.ixvevio.charting.visuals.renderableSeries;

/** Told when a pie or donut series' visibility or selection changes. */
public interface PieRenderableSeriesChangeListener {
    void onRenderableSeriesChanged(IPieRenderableSeries pieRenderableSeries);
}
