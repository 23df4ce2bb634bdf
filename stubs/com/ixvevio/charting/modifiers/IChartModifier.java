// Stand-in for the chart library's IChartModifier, which is not served: written from its callers
// (the library's own files and the app), with only the members they use. A modifier of a chart
// surface: it hears the surface's changes and touches.
package com.ixvevio.charting.modifiers;

import com.ixvevio.charting.visuals.IIxveVioSurfaceChangeListener;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.IIxveVioSurfaceProvider;

public interface IChartModifier extends IChartModifierBase, IIxveVioSurfaceChangeListener, IIxveVioSurfaceProvider {
    /** The primary X axis of the surface, or null. */
    IAxis getXAxis();
}
