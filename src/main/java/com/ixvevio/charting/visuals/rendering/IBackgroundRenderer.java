/*
 * Contract for objects that paint a chart surface's background through a render context, using the
 * asset manager for cached resources, and that can be disposed.
 */
package com.ixvevio.charting.visuals.rendering;

import com.ixvevio.core.framework.IDisposable;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IRenderContext2D;

public interface IBackgroundRenderer extends IDisposable
{
    void render(IRenderContext2D renderContext, IAssetManager2D assetManager);
}
