// Stand-in for the chart library's interface ISciPieChartSurfaceChangeListener, which is not served: written from its callers
// (the library's own files and the app), with only the members they use. No rendering engine.
package com.ixvevio.charting.visuals;

import com.ixvevio.charting.utility.ResizedMessage;
import com.ixvevio.charting.visuals.renderableSeries.IPieRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.IPieSegment;
import com.ixvevio.core.observable.CollectionChangedEventArgs;

public interface ISciPieChartSurfaceChangeListener {
    void onParentPieSurfaceResized(ResizedMessage resizedMessage);
    void onPieRenderSurfaceRendered(PieChartRenderedMessage pieChartRenderedMessage);
    void onPieRenderableSeriesCollectionChanged(CollectionChangedEventArgs<IPieRenderableSeries> collectionChangedEventArgs);
    void onPieRenderableSeriesDrasticallyChanged(ISciPieChartSurface sciPieChartSurface);
    void onSegmentCollectionDrasticallyChanged(IPieRenderableSeries pieRenderableSeries);
    void onSegmentsCollectionChanged(CollectionChangedEventArgs<IPieSegment> collectionChangedEventArgs);
    void onSelectedPieSeriesCollectionChanged(CollectionChangedEventArgs<IPieRenderableSeries> collectionChangedEventArgs);
    void onSelectedSegmentsCollectionChanged(CollectionChangedEventArgs<IPieSegment> collectionChangedEventArgs);
}
