// Stand-in for the chart library's IIxveVioSurface, which is not served: written from its callers (the library's own
// files and the app), with only the members they use.
package com.ixvevio.charting.visuals;

import android.graphics.drawable.Drawable;

import com.ixvevio.charting.layoutManagers.ILayoutManager;
import com.ixvevio.charting.model.AnnotationCollection;
import com.ixvevio.charting.model.AxisCollection;
import com.ixvevio.charting.model.ChartModifierCollection;
import com.ixvevio.charting.model.RenderableSeriesCollection;
import com.ixvevio.charting.viewportManagers.IViewportManager;
import com.ixvevio.charting.visuals.annotations.IAnnotationSurface;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.rendering.RenderedMessage;
import com.ixvevio.core.framework.IContextProvider;
import com.ixvevio.core.framework.IUpdateSuspender;
import com.ixvevio.core.observable.ObservableCollection;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.IRenderSurface;
import com.ixvevio.drawing.common.PenStyle;

public interface IIxveVioSurface extends IIxveVioSurfaceBase, IIxveVioController, IContextProvider {
    AxisCollection getXAxes();

    AxisCollection getYAxes();

    RenderableSeriesCollection getRenderableSeries();

    ObservableCollection<IRenderableSeries> getSelectedRenderableSeries();

    AnnotationCollection getAnnotations();

    ChartModifierCollection getChartModifiers();

    IChartModifierSurface getRenderableSeriesArea();

    IAnnotationSurface getAnnotationSurface();

    IRenderSurface getRenderSurface();

    void setRenderSurface(IRenderSurface renderSurface);

    ILayoutManager getLayoutManager();

    void setLayoutManager(ILayoutManager layoutManager);

    IViewportManager getViewportManager();

    BrushStyle getRenderableSeriesAreaFillStyle();

    PenStyle getRenderableSeriesAreaBorderStyle();

    Drawable getBackground();

    int getWidth();

    int getHeight();

    int getPaddingLeft();

    int getPaddingTop();

    int getPaddingRight();

    int getPaddingBottom();

    IUpdateSuspender suspendUpdates();

    void onIxveVioRendered(RenderedMessage message);
}
