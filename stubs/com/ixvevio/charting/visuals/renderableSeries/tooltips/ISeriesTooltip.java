// Stand-in for the chart library's ISeriesTooltip, which is not served: written from its callers
// (the library's own files and the app), with only the members they use.
package com.ixvevio.charting.visuals.renderableSeries.tooltips;

import android.graphics.Canvas;
import android.graphics.PointF;

import com.ixvevio.charting.modifiers.behaviors.ITooltipContainer;
import com.ixvevio.charting.themes.IThemeable;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.HitTestInfo;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.SeriesInfo;
import com.ixvevio.core.common.Action2;
import com.ixvevio.core.framework.IAttachable;

public interface ISeriesTooltip extends IAttachable, IThemeable {
    SeriesInfo getSeriesInfo();

    IRenderableSeries getRenderableSeries();

    boolean containsHitRenderableSeries(IRenderableSeries renderableSeries);

    void update(HitTestInfo hitTestInfo, boolean interpolate);

    void placeInto(ITooltipContainer tooltipContainer);

    void removeFrom(ITooltipContainer tooltipContainer);

    void onDrawTooltipOverlay(Canvas canvas);

    void clear();

    void invalidate();

    void requestLayout();

    /** Lets the positioner place this tooltip at the point. */
    void updateTooltip(Action2 positioner, PointF point);
}
