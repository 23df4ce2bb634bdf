/*
 * Shared base for pie tooltip behaviors. It holds the observable series collection and the source
 * mode, maps each series to its tooltip, and decides which series and hit results count.
 * Subclasses rebuild from a new collection in onObservableSeriesDrasticallyChanged, which
 * setObservableSeries calls.
 */
package com.ixvevio.charting.modifiers.behaviors;

import com.ixvevio.charting.modifiers.IPieChartModifier;
import com.ixvevio.charting.modifiers.SourceMode;
import com.ixvevio.charting.visuals.renderableSeries.IPieRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.PieHitTestInfo;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.IPieSeriesTooltip;
import com.ixvevio.core.common.Func1;
import com.ixvevio.core.observable.ObservableCollection;

public abstract class PieChartTooltipBehaviorBase<T extends IPieChartModifier> extends PieChartModifierBehavior<T>
implements Func1<IPieRenderableSeries, IPieSeriesTooltip> {
    /**
     * Gap in pixels between the point and the tooltip, applied on each side by the pie tooltip
     * layout.
     */
    public static final float CURSOR_XY_OFFSET = 6;

    public ObservableCollection<IPieRenderableSeries> seriesCollection;
    public SourceMode sourceMode = SourceMode.AllVisibleSeries;

    public PieChartTooltipBehaviorBase(Class<T> modifierType) {
        super(modifierType);
    }

    @Override
    public IPieSeriesTooltip func(IPieRenderableSeries source) {
        return source.getSeriesInfoProvider().getSeriesTooltip();
    }

    public final ObservableCollection<IPieRenderableSeries> getObservableSeries() {
        return seriesCollection;
    }

    public final SourceMode getSourceMode() {
        return sourceMode;
    }

    /**
     * A hit counts only when the info is non-empty and flagged as a hit.
     */
    public boolean isHitPointValid(PieHitTestInfo theHitTestInfo) {
        return !theHitTestInfo.isEmpty() && theHitTestInfo.isHit;
    }

    private boolean isSeriesIncluded(IPieRenderableSeries series) {
        final SourceMode sourceMode = getSourceMode();
        // AllSeries includes every series, AllVisibleSeries only visible ones, and any other mode
        // includes none.
        return sourceMode == SourceMode.AllSeries || series.getIsVisible() && sourceMode == SourceMode.AllVisibleSeries;
    }

    public boolean isSeriesValid(IPieRenderableSeries series) {
        return series != null && isSeriesIncluded(series) && series.hasSegments();
    }

    public abstract void onObservableSeriesDrasticallyChanged();

    public final void setObservableSeries(ObservableCollection<IPieRenderableSeries> series) {
        // Setting the same collection again does nothing, so the subclass does not rebuild its
        // tooltips.
        if (seriesCollection == series) {
            return;
        }

        seriesCollection = series;

        onObservableSeriesDrasticallyChanged();
    }

    public final void setSourceMode(SourceMode mode) {
        // No refresh is triggered; the new mode applies at the next isSeriesValid check.
        sourceMode = mode;
    }

}
