/*
 * Base for palette providers that bind to one renderable series of type T taken from a service
 * container. attachTo sets the shared renderableSeries field, detach clears it, and isAttached
 * reports whether it is set.
 */
package com.ixvevio.charting.visuals.renderableSeries.paletteProviders;

import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.drawing.utility.ColorUtil;

public abstract class PaletteProviderBase<T extends IRenderableSeries> implements IPaletteProvider {
    /**
     * Alpha is 0, so this colour is fully transparent.
     */
    public static final int DEFAULT_COLOR = ColorUtil.argb(0, 255, 255, 255);

    public final Class<T> seriesType;

    public T renderableSeries;

    public PaletteProviderBase(Class<T> seriesType) {
        this.seriesType = seriesType;
    }

    // region IPaletteProvider

    @Override
    public final void attachTo(final IServiceContainer services) {
        final IRenderableSeries newSeries = services.getService(IRenderableSeries.class);

        // Re-attaching to the same series returns before the type check runs again.
        if (this.renderableSeries == newSeries) return;

        this.renderableSeries = Guard.instanceOf(newSeries, seriesType);
    }

    @Override
    public final void detach() {
        renderableSeries = null;
    }

    @Override
    public final boolean isAttached() {
        return renderableSeries != null;
    }

    // endregion
}
