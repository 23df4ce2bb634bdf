// Stand-in for the chart library's DefaultTickCoordinatesProvider, which is not served: written from its callers (the
// library's own files and the app), with only the members they use. A plain stand-in: nothing
// draws tick marks here, so it only binds to its axis.
package com.ixvevio.charting.numerics.tickCoordinatesProviders;

import com.ixvevio.charting.numerics.AxisProviderBase;
import com.ixvevio.charting.visuals.axes.IAxis;

public class DefaultTickCoordinatesProvider extends AxisProviderBase<IAxis> implements ITickCoordinatesProvider {
    public DefaultTickCoordinatesProvider() {
        super(IAxis.class);
    }
}
