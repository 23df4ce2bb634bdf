// Stand-in for the chart library's CanvasViewContainer, which is not served: written from its callers (the library's
// own files and the app), with only the members they use. A CanvasLayout whose subclasses adjust
// where each child goes in layoutChildAt.
package com.ixvevio.charting.visuals.layout;

import android.content.Context;
import android.view.View;

import com.ixvevio.charting.modifiers.behaviors.ITooltipContainer;
import com.ixvevio.charting.themes.IThemeProvider;

public class CanvasViewContainer extends CanvasLayout implements ITooltipContainer {
    public CanvasViewContainer(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void clear() {
        removeAllViews();
    }

    @Override
    public void applyThemeProvider(IThemeProvider themeProvider) {
    }
}
