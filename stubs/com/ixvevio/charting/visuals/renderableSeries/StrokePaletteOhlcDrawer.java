// Stand-in for the chart library's class StrokePaletteOhlcDrawer, which is not served: written from its callers
// (the library's own files and the app), with only the members they use. No rendering engine.
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IPen2D;

public class StrokePaletteOhlcDrawer {
    public StrokePaletteOhlcDrawer(IAssetManager2D assetManager2D, IPen2D pen2D, IPen2D pen2D2, IPen2D pen2D3) {
    }
    protected StrokePaletteOhlcDrawer() {
    }
}
