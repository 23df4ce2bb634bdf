/*
 * Sizes a chart surface for export without drawing it. A layout pass runs at the requested size
 * with its own render pass state, and then the view is measured and laid out at exactly that size.
 * Any exception goes to the debug logger instead of the caller.
 */
package com.ixvevio.charting.visuals.rendering;

import android.view.View;

import com.ixvevio.charting.visuals.IxveVioSurface;
import com.ixvevio.core.utility.IxveVioDebugLogger;

public final class IxveVioSurfaceExportUtil {
    public static void prepareSurfaceForExport(IxveVioSurface surface, int width, int height) {
        try (RenderPassState state = new RenderPassState()) {
            RenderSurfaceRenderer.runLayoutPass(surface, state, width, height);

            // EXACTLY specs make the view take the given width and height, the same size just used
            // for the chart layout.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);

            surface.measure(widthSpec, heightSpec);
            surface.layout(0, 0, width, height);
        } catch (Exception e) {
            IxveVioDebugLogger.instance.handleException(e);
        }
    }
}
