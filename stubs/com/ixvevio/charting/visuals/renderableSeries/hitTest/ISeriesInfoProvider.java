// Stand-in for the chart library's ISeriesInfoProvider, which is not served: written from its callers
// (the library's own files and the app), with only the members they use. Gives the info and the
// tooltip of a series.
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.charting.visuals.renderableSeries.tooltips.ISeriesTooltip;
import com.ixvevio.core.framework.IAttachable;

public interface ISeriesInfoProvider extends IAttachable {
    SeriesInfo getSeriesInfo();

    ISeriesTooltip getSeriesTooltip(Class<?> modifierType);
}
