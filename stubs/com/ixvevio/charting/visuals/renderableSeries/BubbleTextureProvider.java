// Stand-in for the chart library's class BubbleTextureProvider, which is not served: written from its callers
// (the library's own files and the app), with only the members they use. No rendering engine.
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.drawing.common.ICanvasTexture2D;

public class BubbleTextureProvider {
    public BubbleTextureProvider(ICanvasTexture2D canvasTexture2D) {
    }
    protected BubbleTextureProvider() {
    }
}
