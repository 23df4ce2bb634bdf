// Stand-in for the chart library's ITickCoordinatesProvider, which is not served: written from its callers (the library's
// own files and the app), with only the members they use.
package com.ixvevio.charting.numerics.tickCoordinatesProviders;

import com.ixvevio.charting.numerics.IAxisProviderBase;

public interface ITickCoordinatesProvider extends IAxisProviderBase {
}
