// Stand-in for the chart library's class AmountRequest, which is not served: written from its callers
// (the library's own files and the app), with only the members they use. No rendering engine.
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IRenderContext2D;

public class AmountRequest implements IDynamicPathColorProvider {
    public AmountRequest(BubbleTextureProvider bubbleTextureProvider, IRenderContext2D renderContext2D, IAssetManager2D assetManager2D, int value) {
    }
    protected AmountRequest() {
    }
}
