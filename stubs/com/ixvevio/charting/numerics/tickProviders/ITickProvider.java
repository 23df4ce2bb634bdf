// Stand-in for the chart library's ITickProvider, which is not served: written from its callers (the library's own files
// and the app), with only the members they use.
package com.ixvevio.charting.numerics.tickProviders;

import com.ixvevio.charting.numerics.IAxisProviderBase;

public interface ITickProvider extends IAxisProviderBase {
    /** Recomputes the ticks from the axis's visible range and deltas. */
    void update();

    AxisTicks getTicks();
}
