// Stand-in for the chart library's SeriesTooltipBase, which is not served: written from its callers
// (the library's own files and the app), with only the members they use. A text view that shows a
// series' info for a hit point.
package com.ixvevio.charting.visuals.renderableSeries.tooltips;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.View;
import android.widget.TextView;

import com.ixvevio.charting.modifiers.behaviors.ITooltipContainer;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.HitTestInfo;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.SeriesInfo;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.common.Action2;

public abstract class SeriesTooltipBase<T extends SeriesInfo> extends TextView implements ISeriesTooltip {
    protected final T seriesInfo;
    private boolean attached;

    protected SeriesTooltipBase(Context context, T seriesInfo) {
        super(context);
        this.seriesInfo = seriesInfo;
    }

    /** Shows the info of the hit point. */
    public abstract void internalUpdate(T seriesInfo);

    public void setSeriesColor(int seriesColor) {
        setTextColor(seriesColor);
    }

    @Override
    public final T getSeriesInfo() {
        return seriesInfo;
    }

    @Override
    public final IRenderableSeries getRenderableSeries() {
        return seriesInfo.renderableSeries;
    }

    @Override
    public boolean containsHitRenderableSeries(IRenderableSeries renderableSeries) {
        return seriesInfo.renderableSeries == renderableSeries;
    }

    @Override
    public void update(HitTestInfo hitTestInfo, boolean interpolate) {
        seriesInfo.update(hitTestInfo, interpolate);
        internalUpdate(seriesInfo);
    }

    @Override
    public void placeInto(ITooltipContainer tooltipContainer) {
        if (getParent() == null) tooltipContainer.safeAdd(this);
    }

    @Override
    public void removeFrom(ITooltipContainer tooltipContainer) {
        tooltipContainer.safeRemove(this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void updateTooltip(Action2 positioner, PointF point) {
        positioner.execute(this, point);
    }

    @Override
    public void onDrawTooltipOverlay(Canvas canvas) {
    }

    @Override
    public void clear() {
        seriesInfo.clear();
        setText(null);
    }

    @Override
    public void applyThemeProvider(IThemeProvider themeProvider) {
    }

    @Override
    public void attachTo(IServiceContainer services) {
        attached = true;
    }

    @Override
    public void detach() {
        attached = false;
    }

    @Override
    public boolean isAttached() {
        return attached;
    }
}
