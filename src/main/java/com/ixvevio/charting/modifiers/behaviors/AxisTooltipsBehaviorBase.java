/*
 * Keeps one tooltip per chart axis and drives them from pointer updates. Two ProjectionCollections
 * map the X and Y axis collections through func, which asks each axis for a tooltip of this
 * modifier type and themes it with the surface's current theme. Setting a new axis collection
 * re-projects the matching list. onBeginUpdate and onUpdate record the point and have the subclass
 * reposition the tooltips, while onEndUpdate and clear take every tooltip off its axis surface.
 */
package com.ixvevio.charting.modifiers.behaviors;

import android.graphics.PointF;

import com.ixvevio.charting.modifiers.IChartModifier;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.themes.ThemeManager;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.axes.IAxisTooltip;
import com.ixvevio.core.common.Func1;
import com.ixvevio.core.observable.ObservableCollection;
import com.ixvevio.core.observable.ProjectionCollection;

public abstract class AxisTooltipsBehaviorBase<T extends IChartModifier> extends ModifierBehavior<T> implements Func1<IAxis, IAxisTooltip> {

    /**
     * Both lists project with this behavior's func, so their contents follow whatever axis
     * collections are set below.
     */
    public final ProjectionCollection<IAxisTooltip, IAxis> xAxisTooltips = new ProjectionCollection<IAxisTooltip, IAxis>(this);
    public final ProjectionCollection<IAxisTooltip, IAxis> yAxisTooltips = new ProjectionCollection<IAxisTooltip, IAxis>(this);

    public ObservableCollection<IAxis> observableXAxes;
    public ObservableCollection<IAxis> observableYAxes;

    public AxisTooltipsBehaviorBase(Class<T> modifierType) {
        super(modifierType);
    }

    private void removeAllTooltips() {
        for (IAxisTooltip tooltip : xAxisTooltips) {
            tryRemoveTooltip(tooltip);
        }
        for (IAxisTooltip tooltip : yAxisTooltips) {
            tryRemoveTooltip(tooltip);
        }
    }

    /**
     * Nothing happens unless the behavior is attached and enabled. X tooltips always update; Y
     * tooltips update only when updateYTooltips is true, so a call with false leaves them where
     * they were.
     */
    private void updateTooltips(PointF point, boolean updateYTooltips) {
        if (isAttached() && getIsEnabled()) {
            for (IAxisTooltip tooltip : xAxisTooltips) {
                updateXAxisTooltip(tooltip, point);
            }

            if (updateYTooltips) {
                for (IAxisTooltip tooltip : yAxisTooltips) {
                    updateYAxisTooltip(tooltip, point);
                }
            }
        }
    }

    public static void tryAddTooltip(final IAxisTooltip tooltip) {
        tooltip.placeInto(tooltip.getAxis().getAxisModifierSurface());
    }

    public static void tryRemoveTooltip(final IAxisTooltip tooltip) {
        tooltip.removeFrom(tooltip.getAxis().getAxisModifierSurface());
    }

    @Override
    public void applyThemeProvider(final IThemeProvider themeProvider) {
        for (IAxisTooltip tooltip : xAxisTooltips) {
            applyThemeProvider(themeProvider, tooltip);
        }
        for (IAxisTooltip tooltip : yAxisTooltips) {
            applyThemeProvider(themeProvider, tooltip);
        }
    }

    public void applyThemeProvider(final IThemeProvider themeProvider, IAxisTooltip tooltip) {
        tooltip.applyThemeProvider(themeProvider);
    }

    public abstract void updateXAxisTooltip(final IAxisTooltip tooltip, final PointF point);

    public abstract void updateYAxisTooltip(final IAxisTooltip tooltip, final PointF point);

    /**
     * super.clear is not called; its only effect, resetting the point, is done here before the
     * tooltips are removed.
     */
    @Override
    public void clear() {
        resetLastUpdatePoint();
        removeAllTooltips();
    }

    @Override
    public void onBeginUpdate(PointF point, boolean shouldApplyToAllSeries) {
        lastUpdatePoint.set(point);
        updateTooltips(point, shouldApplyToAllSeries);
    }

    @Override
    public void onEndUpdate(PointF point, boolean shouldApplyToAllSeries) {
        lastUpdatePoint.set(point);
        removeAllTooltips();
    }

    @Override
    public void onUpdate(PointF point, boolean shouldApplyToAllSeries) {
        lastUpdatePoint.set(point);

        updateTooltips(point, shouldApplyToAllSeries);
    }

    @Override
    public IAxisTooltip func(IAxis axis) {
        IAxisTooltip tooltip = axis.getAxisInfoProvider().getAxisTooltip(modifierType);
        applyThemeProvider(ThemeManager.getThemeProvider(parentSurface.getTheme()), tooltip);
        return tooltip;
    }

    public final ObservableCollection<IAxis> getObservableXAxes() {
        return observableXAxes;
    }

    public final ObservableCollection<IAxis> getObservableYAxes() {
        return observableYAxes;
    }

    public final void setObservableXAxes(ObservableCollection<IAxis> observableXAxes) {
        // Setting the same collection again returns early, so the tooltips are not re-projected.
        if (this.observableXAxes == observableXAxes) return;
        this.observableXAxes = observableXAxes;
        xAxisTooltips.setSourceCollection(observableXAxes);
    }

    public final void setObservableYAxes(ObservableCollection<IAxis> observableYAxes) {
        if (this.observableYAxes == observableYAxes) return;
        this.observableYAxes = observableYAxes;
        yAxisTooltips.setSourceCollection(observableYAxes);
    }
}
