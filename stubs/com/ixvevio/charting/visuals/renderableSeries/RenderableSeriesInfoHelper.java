// Stand-in for the chart library's RenderableSeriesInfoHelper, which is not served: written from its
// callers (the library's own files and the app), with only the members they use. Binds a series
// info provider to its series' services.
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.core.framework.IAttachable;

public final class RenderableSeriesInfoHelper {
    private RenderableSeriesInfoHelper() {
    }

    public static void attachSeriesInfoProvider(IRenderableSeries series, IAttachable seriesInfoProvider) {
        if (seriesInfoProvider != null && series.isAttached() && !seriesInfoProvider.isAttached()) {
            seriesInfoProvider.attachTo(series.getServices());
        }
    }

    public static void detachSeriesInfoProvider(IRenderableSeries series, IAttachable seriesInfoProvider) {
        if (seriesInfoProvider != null && seriesInfoProvider.isAttached()) {
            seriesInfoProvider.detach();
        }
    }
}
