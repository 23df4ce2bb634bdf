// Stand-in for the chart library's interface IPieSeriesTooltip, which is not served: written from its callers
// (the library's own files and the app), with only the members they use. No rendering engine.
package com.ixvevio.charting.visuals.renderableSeries.tooltips;

import com.ixvevio.charting.modifiers.behaviors.ITooltipContainer;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.PieHitTestInfo;
import com.ixvevio.core.AttachableServiceContainer;

public interface IPieSeriesTooltip {
    void attachTo(AttachableServiceContainer attachableServiceContainer);
    void clear();
    void detach();
    com.ixvevio.charting.visuals.renderableSeries.IPieRenderableSeries getRenderableSeries();
    void invalidate();
    Object placeInto(ITooltipContainer tooltipContainer);
    void removeFrom(ITooltipContainer tooltipContainer);
    void requestLayout();
    void update(PieHitTestInfo pieHitTestInfo);
}
