/*
 * Base for pluggable parts of a chart modifier. It attaches to the modifier's service container,
 * resolving the modifier of the expected type and the chart surface, and tracks the last pointer
 * position, where NaN coordinates mean no valid point. Begin, update and end calls record the
 * point; enabling restarts from a valid stored point and disabling clears. The static attachTo
 * wires a behavior to an attached modifier in order: attach, theme, then enable.
 */
package com.ixvevio.charting.modifiers.behaviors;

import android.graphics.PointF;

import com.ixvevio.charting.modifiers.IChartModifier;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.themes.IThemeable;
import com.ixvevio.charting.themes.ThemeManager;
import com.ixvevio.charting.visuals.IIxveVioSurface;
import com.ixvevio.core.AttachableServiceContainer;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.IAttachable;
import com.ixvevio.core.utility.Guard;

public abstract class ModifierBehavior<T extends IChartModifier> implements IThemeable, IAttachable {
    public final Class<T> modifierType;

    public T modifier;
    public IIxveVioSurface parentSurface;

    public final AttachableServiceContainer services = new AttachableServiceContainer();

    /**
     * NaN in either coordinate marks the point as absent; see isLastPointValid.
     */
    public PointF lastUpdatePoint = new PointF(Float.NaN, Float.NaN);

    public boolean enabled;

    public ModifierBehavior(Class<T> modifierType) {
        this.modifierType = modifierType;
    }

    public void onIsEnabledChanged(boolean enabled) {
        if (enabled && isLastPointValid()) {
            onBeginUpdate(lastUpdatePoint, true);
        } else {
            clear();
        }
    }

    public final void resetLastUpdatePoint() {
        this.lastUpdatePoint.set(Float.NaN, Float.NaN);
    }

    public boolean isLastPointValid() {
        return !(Float.isNaN(lastUpdatePoint.x) || Float.isNaN(lastUpdatePoint.y));
    }

    public void onBeginUpdate(final PointF point, final boolean shouldApplyToAllSeries) {
        this.lastUpdatePoint.set(point);
    }

    public void onUpdate(final PointF point, final boolean shouldApplyToAllSeries) {
        this.lastUpdatePoint.set(point);
    }

    public void onEndUpdate(final PointF point, final boolean shouldApplyToAllSeries) {
        this.lastUpdatePoint.set(point);
    }

    @Override
    public void applyThemeProvider(final IThemeProvider themeProvider) {

    }

    @Override
    public void attachTo(final IServiceContainer services) {
        this.services.attachTo(services);

        // The modifier service is checked against modifierType through Guard.instanceOf. The point
        // is then reset so a new attachment starts with no stored position.
        modifier = Guard.instanceOf(services.getService(IChartModifier.class), modifierType);
        parentSurface = services.getService(IIxveVioSurface.class);

        resetLastUpdatePoint();
    }

    @Override
    public final boolean isAttached() {
        return services.isAttached();
    }

    @Override
    public void detach() {
        // clear runs first, while modifier, parentSurface and the services are still set, since
        // subclass clears use them.
        clear();

        modifier = null;
        parentSurface = null;

        services.detach();
    }

    public void clear() {
        resetLastUpdatePoint();
    }

    public final boolean getIsEnabled() {
        return enabled;
    }

    public final void setIsEnabled(boolean enabled) {
        if (this.enabled == enabled) return;

        this.enabled = enabled;
        // A new object replaces the point rather than resetting it in place. With the base
        // isLastPointValid, the following onIsEnabledChanged therefore takes the clear branch.
        this.lastUpdatePoint = new PointF(Float.NaN, Float.NaN);

        onIsEnabledChanged(enabled);
    }

    public static void attachTo(ModifierBehavior behavior, IChartModifier modifier, boolean enabled) {
        // Does nothing for a modifier that is not attached. Enabling last means onIsEnabledChanged
        // runs on a fully attached and themed behavior.
        if (!modifier.isAttached()) {
            return;
        }

        IServiceContainer services = modifier.getServices();
        behavior.attachTo(services);
        behavior.applyThemeProvider(ThemeManager.getThemeProvider(services.getService(IIxveVioSurface.class).getTheme()));
        behavior.setIsEnabled(enabled);
    }
}
