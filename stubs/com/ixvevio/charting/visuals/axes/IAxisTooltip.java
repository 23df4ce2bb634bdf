// Stand-in for the chart library's IAxisTooltip, which is not served: written from its callers (the library's own files
// and the app), with only the members they use.
package com.ixvevio.charting.visuals.axes;

import com.ixvevio.charting.themes.IThemeable;
import com.ixvevio.core.common.Action1;
import com.ixvevio.core.framework.IViewContainer;

public interface IAxisTooltip extends IThemeable {
    IAxis getAxis();

    void update(Comparable dataValue);

    void placeInto(IViewContainer container);

    void removeFrom(IViewContainer container);

    void updateTooltip(Action1 tooltipUpdater);
}
