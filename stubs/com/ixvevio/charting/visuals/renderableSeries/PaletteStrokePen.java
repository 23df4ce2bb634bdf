// Stand-in for the chart library's class PaletteStrokePen, which is not served: written from its callers
// (the library's own files and the app), with only the members they use. No rendering engine.
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.visuals.rendering.RenderPassState;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IPen2D;

public class PaletteStrokePen {
    public PaletteStrokePen(IAssetManager2D assetManager2D, IPen2D pen2D) {
    }
    protected PaletteStrokePen() {
    }
    public void internalUpdate(IAssetManager2D assetManager2D, RenderPassState renderPassState) {
    }
}
