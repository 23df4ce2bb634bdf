/*
 * Base for providers that bind to an axis: attachTo pulls the IAxis service from a container,
 * passes it through Guard.instanceOf with axisType, stores the result and marks the provider
 * attached, while detach clears both.
 */
package com.ixvevio.charting.numerics;

import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.utility.Guard;

public abstract class AxisProviderBase<T extends IAxis> implements IAxisProviderBase {

    public final Class<T> axisType;
    public T axis;
    public boolean attached;

    public AxisProviderBase(Class<T> axisType) {
        this.axisType = axisType;
    }

    @Override
    public void attachTo(final IServiceContainer services) {
        final IAxis newAxis = services.getService(IAxis.class);
        // Reattaching to the same axis returns early, so attached keeps whatever value it already
        // had.
        if (this.axis == newAxis) {
            return;
        }
        this.axis = Guard.instanceOf(newAxis, axisType);
        this.attached = true;
    }

    @Override
    public void detach() {
        axis = null;
        attached = false;
    }

    @Override
    public final boolean isAttached() {
        return attached;
    }
}
