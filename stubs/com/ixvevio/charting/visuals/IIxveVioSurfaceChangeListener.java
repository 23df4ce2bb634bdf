// Stand-in for the chart library's interface IIxveVioSurfaceChangeListener, which is not served: written from its callers
// (the library's own files and the app), with only the members they use. No rendering engine.
package com.ixvevio.charting.visuals;

import com.ixvevio.charting.utility.ResizedMessage;
import com.ixvevio.charting.visuals.annotations.IAnnotation;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.rendering.RenderedMessage;
import com.ixvevio.core.observable.CollectionChangedEventArgs;

public interface IIxveVioSurfaceChangeListener {
    void onAnnotationsCollectionChanged(CollectionChangedEventArgs<IAnnotation> collectionChangedEventArgs);
    void onAnnotationsDrasticallyChanged(IIxveVioSurface ixveVioSurface);
    void onParentSurfaceResized(ResizedMessage resizedMessage);
    void onRenderSurfaceRendered(RenderedMessage renderedMessage);
    void onRenderableSeriesCollectionChanged(CollectionChangedEventArgs<IRenderableSeries> collectionChangedEventArgs);
    void onRenderableSeriesDrasticallyChanged(IIxveVioSurface ixveVioSurface);
    void onSelectedSeriesCollectionChanged(CollectionChangedEventArgs<IRenderableSeries> collectionChangedEventArgs);
    void onXAxesCollectionChanged(CollectionChangedEventArgs<IAxis> collectionChangedEventArgs);
    void onXAxesDrasticallyChanged(IIxveVioSurface ixveVioSurface);
    void onYAxesCollectionChanged(CollectionChangedEventArgs<IAxis> collectionChangedEventArgs);
    void onYAxesDrasticallyChanged(IIxveVioSurface ixveVioSurface);
}
