// Stand-in for the chart library's Slice, which is not served: written from its callers (the
// library's own files and the app), with only the members they use. One vertical slice of a rollover:
// its point and one tooltip per series of the behavior.
package com.ixvevio.charting.modifiers.behaviors;

import android.graphics.PointF;

import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.ISeriesTooltip;
import com.ixvevio.core.observable.ProjectionCollection;

public class Slice {
    public final PointF xyCoordinate = new PointF();
    public final ProjectionCollection<ISeriesTooltip, IRenderableSeries> sliceTooltips;

    public Slice(VerticalSliceBehaviorBase<?> behavior) {
        sliceTooltips = new ProjectionCollection<>(behavior);
    }

    public void applyThemeProvider(IThemeProvider themeProvider) {
        for (ISeriesTooltip tooltip : sliceTooltips) tooltip.applyThemeProvider(themeProvider);
    }
}
