package com.ixvevio.charting.modifiers.behaviors;

import android.graphics.PointF;

import com.ixvevio.charting.modifiers.IPieChartModifier;
import com.ixvevio.charting.visuals.ISciPieChartSurface;
import com.ixvevio.core.AttachableServiceContainer;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.IAttachable;
import com.ixvevio.core.utility.Guard;

/**
 * Base for behaviors that plug into a pie chart modifier. It attaches through the modifier's
 * service container and keeps the last touch point so that an update can be resumed.
 */
public abstract class PieChartModifierBehavior<T extends IPieChartModifier>
        implements IAttachable {
    public final AttachableServiceContainer services = new AttachableServiceContainer();

    public boolean enabled;

    public final Class<T> modifierType;
    public ISciPieChartSurface parentSurface;
    public T modifier;

    /**
     * NaN in either coordinate means there is no point. isLastPointValid tests for this.
     */
    public PointF lastUpdatePoint = new PointF(Float.NaN, Float.NaN);

    public PieChartModifierBehavior(Class<T> modifierType) {
        this.modifierType = modifierType;
    }

    /**
     * If the modifier is not attached yet, nothing happens: the behavior stays detached and its
     * enabled flag is unchanged.
     */
    public static void attachTo(PieChartModifierBehavior modifierBehavior, IPieChartModifier modifier, boolean isEnabled) {
        if (!modifier.isAttached()) {
            return;
        }
        modifierBehavior.attachTo(modifier.getServices());
        modifierBehavior.setIsEnabled(isEnabled);        
    }    

    @Override
    public void attachTo(IServiceContainer services) {
        this.services.attachTo(services);

        // Guard.instanceOf checks the registered modifier against modifierType, so a modifier of
        // the wrong type fails here rather than on later use.
        modifier = Guard.instanceOf(services.<IPieChartModifier>getService(IPieChartModifier.class), modifierType);
        parentSurface = services.getService(ISciPieChartSurface.class);

        resetLastUpdatePoint();
    }

    public void clear() {
        resetLastUpdatePoint();
    }

    @Override
    public void detach() {
        // At first clear the behavior.
        this.clear();

        modifier = null;
        parentSurface = null;

        services.detach();
    }

    public final boolean getIsEnabled() {
        return enabled;
    }

    @Override
    public final boolean isAttached() {
        return services.isAttached();
    }

    // Assumes that the derived class needs the last point to start operation
    public boolean isLastPointValid() {
        return !(Float.isNaN(lastUpdatePoint.x) || Float.isNaN(lastUpdatePoint.y));
    }

    public void onBeginUpdate(PointF editPoint, boolean isInertia) {
        // This is needed for the enable change case.
        lastUpdatePoint.set(editPoint);
    }

    public void onEndUpdate(PointF editPoint, boolean isInertia) {
        // This is needed for the enable change case.
        lastUpdatePoint.set(editPoint);
    }

    public void onIsEnabledChanged(boolean isEnabled) {
        // By default, calls onBeginUpdate when the behavior is enabled and has a valid last point.
        // Otherwise, calls the clear method.
        if (isEnabled && isLastPointValid()) {
            onBeginUpdate(lastUpdatePoint, true);
        }
        else {
            clear();
        }
    }

    public void onUpdate(PointF editPoint, boolean isInertia) {
        // This is needed for the enable change case.
        lastUpdatePoint.set(editPoint);
    }

    public final void resetLastUpdatePoint() {
        lastUpdatePoint.set(Float.NaN, Float.NaN);
    }

    /**
     * Setting the same value again returns early, so onIsEnabledChanged fires only on a real
     * change.
     */
    public final void setIsEnabled(boolean isEnabled) {
        if (enabled == isEnabled) {
            return;
        }
        enabled = isEnabled;

        // Ensure that the enable state change is treated as clear.
        lastUpdatePoint = new PointF(Float.NaN, Float.NaN);

        // The point was just reset to NaN, so the default onIsEnabledChanged always takes the
        // clear() branch when called from here.
        onIsEnabledChanged(enabled);
    }
}
