// Stand-in for the chart library's CompositeHitProvider, which is not served: written from its
// callers (the library's own files and the app), with only the members they use. Asks its providers
// in turn and keeps the first hit.
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.core.IServiceContainer;

public class CompositeHitProvider implements IHitProvider {
    private final IHitProvider[] providers;
    private boolean attached;

    public CompositeHitProvider(IHitProvider... providers) {
        this.providers = providers;
    }

    @Override
    public void hitTest(HitTestInfo outHitTestInfo, float x, float y, float hitTestPrecision, ISeriesRenderPassData renderPassData) {
        for (IHitProvider provider : providers) {
            outHitTestInfo.clear();
            provider.hitTest(outHitTestInfo, x, y, hitTestPrecision, renderPassData);
            if (outHitTestInfo.isHit) return;
        }
    }

    @Override
    public void attachTo(IServiceContainer services) {
        for (IHitProvider provider : providers) provider.attachTo(services);
        attached = true;
    }

    @Override
    public void detach() {
        for (IHitProvider provider : providers) provider.detach();
        attached = false;
    }

    @Override
    public boolean isAttached() {
        return attached;
    }
}
