// Stand-in for the chart library's XyzRenderableSeriesBase, which is not served: written from its
// callers (the library's own files and the app), with only the members they use. A series of points
// with a third (Z) value; this stand-in fills its X and Y values.
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.visuals.renderableSeries.data.XyzRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.IHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.INearestPointProvider;

public abstract class XyzRenderableSeriesBase extends XyRenderableSeriesBase {
    protected XyzRenderableSeriesBase(XyzRenderPassData renderPassData, IHitProvider hitProvider, INearestPointProvider nearestPointProvider) {
        super(renderPassData, hitProvider, nearestPointProvider);
    }
}
