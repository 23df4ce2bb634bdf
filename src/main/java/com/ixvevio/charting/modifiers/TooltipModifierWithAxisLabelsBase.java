/*
 * Extends the tooltip base with a second behavior for axis labels, driven alongside the tooltip
 * behavior. Each touch, theme, clear, attach and detach call runs the base logic for the tooltip
 * first and then applies the same call to the axis behavior. The showAxisLabels flag decides both
 * whether the axis behavior is enabled and whether it receives the parent surface's X and Y axis
 * collections. The two collections are refreshed separately when either set of axes changes
 * drastically.
 */
package com.ixvevio.charting.modifiers;

import android.graphics.PointF;

import com.ixvevio.charting.modifiers.behaviors.AxisTooltipsBehaviorBase;
import com.ixvevio.charting.modifiers.behaviors.ModifierBehavior;
import com.ixvevio.charting.modifiers.behaviors.TooltipBehaviorBase;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.visuals.IIxveVioSurface;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.observable.ObservableCollection;

public abstract class TooltipModifierWithAxisLabelsBase extends TooltipModifierBase
{
    /**
     * Public and mutable; assigning it directly bypasses setShowAxisLabels, so the axis behavior
     * is neither re-enabled nor resubscribed until the next attach or axis change.
     */
    public boolean showAxisLabels = true;

    public final AxisTooltipsBehaviorBase<?> axisTooltipsBehavior;

    //------------------------------------------------------------
    // Constructors
    //------------------------------------------------------------

    public TooltipModifierWithAxisLabelsBase(TooltipBehaviorBase<?> tooltipBehavior, AxisTooltipsBehaviorBase<?> axisTooltipsBehavior)
    {
        super(tooltipBehavior);

        this.axisTooltipsBehavior = axisTooltipsBehavior;
    }

    //------------------------------------------------------------
    // Properties
    //------------------------------------------------------------

    public final boolean getShowAxisLabels()
    {
        return showAxisLabels;
    }

    public final void setShowAxisLabels(boolean showAxisLabels)
    {
        // Returning early on an unchanged value avoids resubscribing the axis collections.
        if (this.showAxisLabels == showAxisLabels)
        {
            return;
        }

        this.showAxisLabels = showAxisLabels;

        // While detached only the flag is stored; attachTo later passes it to the axis behavior.
        if (isAttached())
        {
            axisTooltipsBehavior.setIsEnabled(showAxisLabels);
            updateAxes();
        }
    }

    //------------------------------------------------------------
    // Implementation
    //------------------------------------------------------------

    @Override
    public void onXAxesDrasticallyChanged(IIxveVioSurface chartSurface)
    {
        updateXAxes();
    }

    @Override
    public void onYAxesDrasticallyChanged(IIxveVioSurface chartSurface)
    {
        updateYAxes();
    }

    private void updateXAxes()
    {
        // Clearing before resetting means switching labels off leaves the behavior with no X axes;
        // the Y update follows the same pattern.
        axisTooltipsBehavior.setObservableXAxes(null);

        if (showAxisLabels)
        {
            axisTooltipsBehavior.setObservableXAxes(getXAxesWithOverlays());
        }
    }

    private void updateYAxes()
    {
        axisTooltipsBehavior.setObservableYAxes(null);

        if (showAxisLabels)
        {
            axisTooltipsBehavior.setObservableYAxes(getYAxesWithOverlays());
        }
    }

    private void updateAxes()
    {
        updateXAxes();
        updateYAxes();
    }

    /**
     * Both axis getters are overridable sources for the collections given to the axis behavior; by
     * default they return the parent surface's X and Y axes.
     */
    public ObservableCollection<IAxis> getXAxesWithOverlays()
    {
        return getParentSurface().getXAxes();
    }

    public ObservableCollection<IAxis> getYAxesWithOverlays()
    {
        return getParentSurface().getYAxes();
    }

    @Override
    public void applyThemeProvider(IThemeProvider themeProvider)
    {
        super.applyThemeProvider(themeProvider);

        axisTooltipsBehavior.applyThemeProvider(themeProvider);
    }

    @Override
    public void attachTo(IServiceContainer services)
    {
        // The tooltip behavior is attached and given series inside super.attachTo before the axis
        // behavior is attached and given axes.
        super.attachTo(services);

        ModifierBehavior.attachTo(axisTooltipsBehavior, this, showAxisLabels);

        updateAxes();
    }

    @Override
    public void detach()
    {
        // Axes are unsubscribed and the axis behavior detached before super.detach tears down the
        // tooltip behavior and the base.
        axisTooltipsBehavior.setObservableXAxes(null);
        axisTooltipsBehavior.setObservableYAxes(null);
        axisTooltipsBehavior.detach();

        super.detach();
    }

    @Override
    public void clearAll()
    {
        super.clearAll();
        axisTooltipsBehavior.clear();
    }

    @Override
    public void handleMasterTouchDownEvent(PointF point)
    {
        // The tooltip behavior sees each event before the axis behavior; all six touch handlers
        // keep this order and pass the same master or slave flag.
        super.handleMasterTouchDownEvent(point);

        axisTooltipsBehavior.onBeginUpdate(point, true);
    }

    @Override
    public void handleMasterTouchMoveEvent(PointF point)
    {
        super.handleMasterTouchMoveEvent(point);

        axisTooltipsBehavior.onUpdate(point, true);
    }

    @Override
    public void handleMasterTouchUpEvent(PointF point)
    {
        super.handleMasterTouchUpEvent(point);

        axisTooltipsBehavior.onEndUpdate(point, true);
    }

    @Override
    public void handleSlaveTouchDownEvent(PointF point)
    {
        super.handleSlaveTouchDownEvent(point);

        axisTooltipsBehavior.onBeginUpdate(point, false);
    }

    @Override
    public void handleSlaveTouchMoveEvent(PointF point)
    {
        super.handleSlaveTouchMoveEvent(point);

        axisTooltipsBehavior.onUpdate(point, false);
    }

    @Override
    public void handleSlaveTouchUpEvent(PointF point)
    {
        super.handleSlaveTouchUpEvent(point);

        axisTooltipsBehavior.onEndUpdate(point, false);
    }
}
