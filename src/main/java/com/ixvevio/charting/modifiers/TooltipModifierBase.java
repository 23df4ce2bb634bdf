/*
 * Base for tooltip modifiers that forwards touch events and settings to one tooltip behavior.
 * Three properties push their changes into the behavior through change listeners, and the
 * show-tooltip flag also decides whether the behavior receives the parent surface's renderable
 * series. On attach, the behavior is attached with the current show flag as its enabled state and
 * is then fed the series; on detach, the series are dropped before the behavior is detached.
 * Master and slave touch handlers map down, move and up onto begin, update and end calls, passing
 * a flag that tells the behavior which kind of event it is.
 */
package com.ixvevio.charting.modifiers;

import android.graphics.PointF;

import com.ixvevio.charting.modifiers.behaviors.ModifierBehavior;
import com.ixvevio.charting.modifiers.behaviors.TooltipBehaviorBase;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.visuals.IIxveVioSurface;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.SmartProperty;
import com.ixvevio.core.framework.SmartPropertyBoolean;
import com.ixvevio.core.observable.ObservableCollection;

public abstract class TooltipModifierBase extends MasterSlaveTouchModifierBase
{
    /**
     * Supplied by the subclass constructor and final; every listener and handler below
     * dereferences it.
     */
    public final TooltipBehaviorBase<?> tooltipBehavior;

    /**
     * Each change the property reports is forwarded to the behavior, even while the modifier is
     * detached; the default is all series.
     */
    public final SmartProperty<SourceMode> sourceModeProperty = new SmartProperty<>(new SmartProperty.IPropertyChangeListener()
    {
        @Override
        public void onPropertyChanged(Object oldValue, Object newValue)
        {
            tooltipBehavior.setSourceMode((SourceMode) newValue);
        }
    }, SourceMode.AllSeries);

    public final SmartPropertyBoolean useInterpolationProperty = new SmartPropertyBoolean(new SmartPropertyBoolean.IPropertyChangeListener()
    {
        @Override
        public void onPropertyChanged(boolean oldValue, boolean newValue)
        {
            tooltipBehavior.setUseInterpolation(newValue);
        }
    }, false);

    /**
     * Changes reach the behavior only while attached; when detached, the stored value is applied
     * later in attachTo instead.
     */
    public final SmartPropertyBoolean showTooltipProperty = new SmartPropertyBoolean(new SmartPropertyBoolean.IPropertyChangeListener()
    {
        @Override
        public void onPropertyChanged(boolean oldValue, boolean newValue)
        {
            if (isAttached())
            {
                tooltipBehavior.setIsEnabled(newValue);
                // Resubscribing after the toggle gives the behavior the series or takes them away,
                // matching the new flag.
                updateSeries();
            }
        }
    }, true);

    //------------------------------------------------------------
    // Constructors
    //------------------------------------------------------------

    public TooltipModifierBase(TooltipBehaviorBase<?> tooltipBehavior)
    {
        this.tooltipBehavior = tooltipBehavior;
    }

    //------------------------------------------------------------
    // Properties
    //------------------------------------------------------------

    public final boolean getShowTooltip()
    {
        return showTooltipProperty.getValue();
    }

    public final void setShowTooltip(boolean showTooltip)
    {
        showTooltipProperty.setStrongValue(showTooltip);
    }

    public final SourceMode getSourceMode()
    {
        return sourceModeProperty.getValue();
    }

    public final void setSourceMode(SourceMode value)
    {
        sourceModeProperty.setStrongValue(value);
    }

    public final boolean getUseInterpolation()
    {
        return useInterpolationProperty.getValue();
    }

    public final void setUseInterpolation(boolean value)
    {
        useInterpolationProperty.setStrongValue(value);
    }

    //------------------------------------------------------------
    // Implementation
    //------------------------------------------------------------

    @Override
    public void onRenderableSeriesDrasticallyChanged(IIxveVioSurface chartSurface)
    {
        updateSeries();
    }

    /**
     * The series are reset to null first and set again only when tooltips are shown, so turning
     * tooltips off leaves the behavior with no series.
     */
    private void updateSeries()
    {
        tooltipBehavior.setObservableSeries(null);

        if (showTooltipProperty.getValue())
        {
            tooltipBehavior.setObservableSeries(getObservableSeries());
        }
    }

    public ObservableCollection<IRenderableSeries> getObservableSeries()
    {
        // This is the source updateSeries feeds to the behavior, so overriding it changes the
        // series every tooltip update uses.
        return getParentSurface().getRenderableSeries();
    }

    @Override
    public void applyThemeProvider(IThemeProvider themeProvider)
    {
        tooltipBehavior.applyThemeProvider(themeProvider);
    }

    @Override
    public void attachTo(IServiceContainer services)
    {
        // The base attach runs first; the behavior is then attached with the current show flag as
        // its enabled state, and only afterwards given the series.
        super.attachTo(services);

        ModifierBehavior.attachTo(tooltipBehavior, this, showTooltipProperty.getValue());

        updateSeries();
    }

    @Override
    public void detach()
    {
        // Series are dropped before the behavior detaches, and the base detach runs last,
        // reversing the order used in attachTo.
        tooltipBehavior.setObservableSeries(null);
        tooltipBehavior.detach();

        super.detach();
    }

    @Override
    public void clearAll()
    {
        // Only the tooltip behavior is cleared here; subclasses that own more behaviors extend
        // this.
        tooltipBehavior.clear();
    }

    @Override
    public void handleMasterTouchDownEvent(PointF point)
    {
        // True marks a master event; the slave handlers below pass false for the same three
        // phases.
        tooltipBehavior.onBeginUpdate(point, true);
    }

    @Override
    public void handleMasterTouchMoveEvent(PointF point)
    {
        tooltipBehavior.onUpdate(point, true);
    }

    @Override
    public void handleMasterTouchUpEvent(PointF point)
    {
        tooltipBehavior.onEndUpdate(point, true);
    }

    @Override
    public void handleSlaveTouchDownEvent(PointF point)
    {
        tooltipBehavior.onBeginUpdate(point, false);
    }

    @Override
    public void handleSlaveTouchMoveEvent(PointF point)
    {
        tooltipBehavior.onUpdate(point, false);
    }

    @Override
    public void handleSlaveTouchUpEvent(PointF point)
    {
        tooltipBehavior.onEndUpdate(point, false);
    }
}
