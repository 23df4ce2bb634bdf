// Stand-in for the common base of the chart library's series info providers (its name is not in the
// callers), which is not served: written from its callers, with only the members they use. Gives
// the SeriesInfo of the series it is attached to, and a text tooltip for it.
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.DefaultSeriesTooltip;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.ISeriesTooltip;
import com.ixvevio.core.IServiceContainer;

public class SeriesInfoProviderBase implements ISeriesInfoProvider {
    protected IRenderableSeries renderableSeries;
    private SeriesInfo seriesInfo;

    @Override
    public SeriesInfo getSeriesInfo() {
        if (seriesInfo == null && renderableSeries != null) seriesInfo = createSeriesInfo(renderableSeries);
        return seriesInfo;
    }

    protected SeriesInfo createSeriesInfo(IRenderableSeries renderableSeries) {
        return new SeriesInfo(renderableSeries);
    }

    @Override
    public ISeriesTooltip getSeriesTooltip(Class<?> modifierType) {
        final SeriesInfo info = getSeriesInfo();
        return info != null && renderableSeries.getContext() != null ? new DefaultSeriesTooltip(renderableSeries.getContext(), info) : null;
    }

    @Override
    public void attachTo(IServiceContainer services) {
        renderableSeries = services.getService(IRenderableSeries.class);
    }

    @Override
    public void detach() {
        renderableSeries = null;
        seriesInfo = null;
    }

    @Override
    public boolean isAttached() {
        return renderableSeries != null;
    }
}
