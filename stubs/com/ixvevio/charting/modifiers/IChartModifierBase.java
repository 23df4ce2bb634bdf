// Stand-in for the chart library's IChartModifierBase, which is not served: written from its callers
// (the library's own files and the app), with only the members they use. What chart and pie
// modifiers share.
package com.ixvevio.charting.modifiers;

import android.content.Context;

import com.ixvevio.charting.themes.IThemeable;
import com.ixvevio.charting.visuals.IChartModifierSurface;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.IAttachable;
import com.ixvevio.core.utility.touch.IReceiveMotionEvents;

public interface IChartModifierBase extends IAttachable, IReceiveMotionEvents, IThemeable {
    Context getContext();

    IServiceContainer getServices();

    IChartModifierSurface getModifierSurface();

    String getEventsGroupTag();

    void setIsEnabled(boolean isEnabled);
}
