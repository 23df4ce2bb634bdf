// Stand-in for the chart library's BubbleRenderPassData, which is not served: written from its callers (the
// library's own files and the app), with only the members they use. Adds the bubble sizes.
package com.ixvevio.charting.visuals.renderableSeries.data;

import com.ixvevio.core.model.FloatValues;

public class BubbleRenderPassData extends XyzRenderPassData {
    public final FloatValues zCoords = new FloatValues();
    public boolean autoZRange;
    public double zScaleFactor;
}
