// Stand-in for the chart library's IAxisInfoProvider, which is not served: written from its callers (the library's own
// files and the app), with only the members they use.
package com.ixvevio.charting.visuals.axes;

public interface IAxisInfoProvider {
    IAxisTooltip getAxisTooltip(Class<?> modifierType);
}
