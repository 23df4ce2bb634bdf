// Stand-in for the chart library's interface IPieChartModifier, which is not served: written from its callers
// (the library's own files and the app), with only the members they use. No rendering engine.
package com.ixvevio.charting.modifiers;

import com.ixvevio.charting.visuals.ISciPieChartSurfaceProvider;

import android.content.Context;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.utility.ResizedMessage;
import com.ixvevio.charting.visuals.IChartModifierSurface;
import com.ixvevio.charting.visuals.ISciPieChartSurface;
import com.ixvevio.charting.visuals.PieChartRenderedMessage;
import com.ixvevio.charting.visuals.renderableSeries.IPieRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.IPieSegment;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.observable.CollectionChangedEventArgs;
import com.ixvevio.core.utility.touch.ModifierTouchEventArgs;
import java.util.List;

public interface IPieChartModifier extends IChartModifierBase, ISciPieChartSurfaceProvider {
    List<IPieRenderableSeries> getRenderableSeries();
    void onParentPieSurfaceResized(ResizedMessage resizedMessage);
    void onPieRenderSurfaceRendered(PieChartRenderedMessage pieChartRenderedMessage);
    void onPieRenderableSeriesCollectionChanged(CollectionChangedEventArgs<IPieRenderableSeries> collectionChangedEventArgs);
    void onPieRenderableSeriesDrasticallyChanged(ISciPieChartSurface sciPieChartSurface);
    void onSegmentCollectionDrasticallyChanged(IPieRenderableSeries pieRenderableSeries);
    void onSegmentsCollectionChanged(CollectionChangedEventArgs<IPieSegment> collectionChangedEventArgs);
    void onSelectedPieSeriesCollectionChanged(CollectionChangedEventArgs<IPieRenderableSeries> collectionChangedEventArgs);
    void onSelectedSegmentsCollectionChanged(CollectionChangedEventArgs<IPieSegment> collectionChangedEventArgs);
}
