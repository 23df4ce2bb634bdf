// Stand-in for the chart library's ISciPieChartSurface, which is not served: written from its callers
// (the library's own files and the app), with only the members they use.
package com.ixvevio.charting.visuals;

import com.ixvevio.charting.SizingMode;
import com.ixvevio.charting.model.PieChartModifierCollection;
import com.ixvevio.charting.model.PieRenderableSeriesCollection;
import com.ixvevio.charting.visuals.renderableSeries.IPieRenderableSeries;
import com.ixvevio.core.observable.ObservableCollection;

public interface ISciPieChartSurface extends IIxveVioSurfaceBase {
    PieChartModifierCollection getChartModifiers();

    PieRenderableSeriesCollection getRenderableSeries();

    ObservableCollection<IPieRenderableSeries> getSelectedRenderableSeries();

    float getHoleRadius();

    SizingMode getHoleRadiusSizingMode();

    /** Lays the series out again (their radii) and redraws. */
    void invalidateLayout();
}
