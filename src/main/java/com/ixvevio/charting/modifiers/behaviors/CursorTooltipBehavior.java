/*
 * Tooltip behavior for a cursor modifier. It reacts only to updates flagged to apply to all series
 * and finds values with a vertical slice hit test at the pointer's x and y.
 */
package com.ixvevio.charting.modifiers.behaviors;

import android.content.Context;
import android.graphics.PointF;

import com.ixvevio.charting.modifiers.CursorModifier;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.HitTestInfo;
import com.ixvevio.core.common.Action2;

public class CursorTooltipBehavior<T extends CursorModifier> extends TooltipBehavior<T> {

    public CursorTooltipBehavior(Class<T> modifierType, int tooltipLayoutId) {
        super(modifierType, tooltipLayoutId);
    }

    @Override
    public TooltipLayout createTooltipLayout(Context context) {
        return new TooltipLayout(context);
    }

    @Override
    public void onBeginUpdate(PointF point, boolean updateAllSeries) {
        // Begin is handled as a plain update after recording the point, so it goes through
        // onUpdate instead of super.onBeginUpdate.
        if (updateAllSeries) {
            lastUpdatePoint.set(point);
            onUpdate(point, updateAllSeries);
        }
    }

    @Override
    public void onEndUpdate(PointF point, boolean updateAllSeries) {
        if (updateAllSeries) {
            super.onEndUpdate(point, updateAllSeries);
            // After the parent's end handling the point is reset, so a later re-enable has no
            // valid point to restore.
            resetLastUpdatePoint();
        }
    }

    @Override
    public void onUpdate(PointF point, boolean updateAllSeries) {
        if (updateAllSeries) {
            super.onUpdate(point, updateAllSeries);
        }
    }

    @Override
    public void updateTooltip(final float x, final float y) {
        updateTooltip(new Action2<IRenderableSeries, HitTestInfo>() {
            @Override
            public void execute(IRenderableSeries series, HitTestInfo result) {
                series.verticalSliceHitTest(result, x, y);
            }
        });
    }

    @Override
    public boolean isHitPointValid(HitTestInfo hitTestInfo) {
        // A result counts only when it is not empty and either hits the series or lies within its
        // data bounds.
        return !hitTestInfo.isEmpty() && (hitTestInfo.isHit || hitTestInfo.isWithinDataBounds);
    }
}
