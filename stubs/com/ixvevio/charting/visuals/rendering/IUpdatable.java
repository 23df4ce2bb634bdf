// Stand-in for the chart library's IUpdatable, which is not served: written from its callers (the library's own files
// and the app), with only the members they use.
package com.ixvevio.charting.visuals.rendering;

import com.ixvevio.drawing.common.IAssetManager2D;

public interface IUpdatable {
    void update(IAssetManager2D assetManager, RenderPassState state);
}
