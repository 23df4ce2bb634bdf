// Stand-in for the chart library's RenderedMessage, which is not served: written from its callers (the library's own
// files and the app), with only the members they use. Published after a chart surface rendered.
package com.ixvevio.charting.visuals.rendering;

import com.ixvevio.core.utility.messaging.LoggedMessageBase;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IRenderContext2D;

public class RenderedMessage extends LoggedMessageBase {
    public IRenderContext2D context;
    public IAssetManager2D assets;

    public RenderedMessage(Object sender) {
        super(sender);
    }
}
