// Stand-in for the chart library's DefaultPieChartSeriesInfoProvider, which is not served: written from its callers (the
// library's own files and the app), with only the members they use. Gives the info of the pie series it is attached to;\n// a plain stand-in that has no tooltip view.
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.charting.visuals.renderableSeries.IPieRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.IPieSeriesTooltip;
import com.ixvevio.core.IServiceContainer;

public class DefaultPieChartSeriesInfoProvider implements IPieSeriesInfoProvider {
    private IPieRenderableSeries renderableSeries;
    private PieSeriesInfo seriesInfo;

    @Override
    public PieSeriesInfo getSeriesInfo() {
        if (seriesInfo == null && renderableSeries != null) seriesInfo = new PieSeriesInfo(renderableSeries);
        return seriesInfo;
    }

    @Override
    public IPieSeriesTooltip getSeriesTooltip() {
        return null;
    }

    @Override
    public void attachTo(IServiceContainer services) {
        renderableSeries = services.getService(IPieRenderableSeries.class);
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
