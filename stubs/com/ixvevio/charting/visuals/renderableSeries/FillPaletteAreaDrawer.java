// Stand-in for the chart library's class FillPaletteAreaDrawer, which is not served: written from its callers
// (the library's own files and the app), with only the members they use. No rendering engine.
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IBrush2D;

public class FillPaletteAreaDrawer {
    public FillPaletteAreaDrawer(IAssetManager2D assetManager2D, IBrush2D brush2D) {
    }
    protected FillPaletteAreaDrawer() {
    }
}
