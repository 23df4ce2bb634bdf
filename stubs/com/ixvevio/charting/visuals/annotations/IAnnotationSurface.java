// Stand-in for the chart library's IAnnotationSurface, which is not served: written from its callers (the library's own
// files and the app), with only the members they use.
package com.ixvevio.charting.visuals.annotations;

import com.ixvevio.charting.visuals.IChartModifierSurface;

public interface IAnnotationSurface extends IChartModifierSurface {
}
