// Stand-in for the chart library's ITooltipContainer, which is not served: written from its callers
// (the library's own files and the app), with only the members they use.
package com.ixvevio.charting.modifiers.behaviors;

import android.view.View;

import com.ixvevio.charting.themes.IThemeable;
import com.ixvevio.core.framework.IViewContainer;

public interface ITooltipContainer extends IViewContainer, IThemeable {
    View getView();

    void clear();

    void invalidate();

    void requestLayout();

    void setLayoutParams(android.view.ViewGroup.LayoutParams layoutParams);
}
