// Stand-in for the chart library's ChartModifierBase, which is not served: written from its callers
// (the library's own files and the app), with only the members they use. The base of the chart
// modifiers: it binds to the surface it is attached to and gives its parts to the subclasses, whose
// callbacks do nothing by default (as PieChartModifierBase in the tree does for pie charts).
package com.ixvevio.charting.modifiers;

import android.content.Context;
import android.graphics.PointF;

import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.utility.ResizedMessage;
import com.ixvevio.charting.visuals.IChartModifierSurface;
import com.ixvevio.charting.visuals.IIxveVioSurface;
import com.ixvevio.charting.visuals.annotations.IAnnotation;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.rendering.RenderedMessage;
import com.ixvevio.core.AttachableServiceContainer;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.IHitTestable;
import com.ixvevio.core.framework.IViewContainer;
import com.ixvevio.core.observable.CollectionChangedEventArgs;
import com.ixvevio.core.utility.touch.ModifierTouchEventArgs;
import com.ixvevio.core.utility.touch.ReceiveMotionEventsBase;

import java.util.Collections;
import java.util.List;

public abstract class ChartModifierBase extends ReceiveMotionEventsBase implements IChartModifier {
    public final AttachableServiceContainer serviceContainer = new AttachableServiceContainer();
    public String eventsGroupTag = TAG;
    public IIxveVioSurface parentSurface;
    public boolean isEnabled = true;
    public boolean receiveHandledEvents;

    protected ChartModifierBase() {
        serviceContainer.registerService(IChartModifier.class, this);
    }

    @Override
    public void applyThemeProvider(IThemeProvider themeProvider) {
    }

    @Override
    public void attachTo(IServiceContainer services) {
        serviceContainer.attachTo(services);
        parentSurface = services.getService(IIxveVioSurface.class);
    }

    @Override
    public void detach() {
        parentSurface = null;
        serviceContainer.detach();
    }

    @Override
    public final boolean isAttached() {
        return serviceContainer.isAttached();
    }

    @Override
    public IServiceContainer getServices() {
        return serviceContainer;
    }

    @Override
    public final IIxveVioSurface getParentSurface() {
        return parentSurface;
    }

    @Override
    public final Context getContext() {
        return parentSurface != null ? parentSurface.getContext() : null;
    }

    @Override
    public final IChartModifierSurface getModifierSurface() {
        return parentSurface != null ? parentSurface.getModifierSurface() : null;
    }

    public final IViewContainer getRenderableSeriesArea() {
        return parentSurface != null ? parentSurface.getRenderableSeriesArea() : null;
    }

    public final List<IAxis> getXAxes() {
        return parentSurface != null ? parentSurface.getXAxes() : Collections.<IAxis>emptyList();
    }

    public final List<IAxis> getYAxes() {
        return parentSurface != null ? parentSurface.getYAxes() : Collections.<IAxis>emptyList();
    }

    @Override
    public final IAxis getXAxis() {
        return parentSurface != null ? parentSurface.getXAxes().getPrimaryAxis() : null;
    }

    public final IAxis getYAxis() {
        return parentSurface != null ? parentSurface.getYAxes().getPrimaryAxis() : null;
    }

    public final boolean getPointRelativeTo(PointF point, IHitTestable relativeTo) {
        return parentSurface.translatePoint(point, relativeTo);
    }

    @Override
    public String getEventsGroupTag() {
        return eventsGroupTag;
    }

    public void setEventsGroupTag(String eventsGroupTag) {
        this.eventsGroupTag = eventsGroupTag;
    }

    @Override
    public final boolean getIsEnabled() {
        return isEnabled;
    }

    @Override
    public final void setIsEnabled(boolean value) {
        if (isEnabled != value) {
            isEnabled = value;
            onIsEnabledChanged(isEnabled);
        }
    }

    public void onIsEnabledChanged(boolean isEnabled) {
    }

    @Override
    public boolean getReceiveHandledEvents() {
        return receiveHandledEvents;
    }

    public final void setReceiveHandledEvents(boolean receiveHandledEvents) {
        this.receiveHandledEvents = receiveHandledEvents;
    }

    @Override
    public void onTouch(ModifierTouchEventArgs args) {
    }

    @Override
    public void onGenericMotion(ModifierTouchEventArgs args) {
    }

    @Override
    public void onParentSurfaceResized(ResizedMessage message) {
    }

    @Override
    public void onRenderSurfaceRendered(RenderedMessage message) {
    }

    @Override
    public void onXAxesCollectionChanged(CollectionChangedEventArgs<IAxis> e) {
    }

    @Override
    public void onXAxesDrasticallyChanged(IIxveVioSurface surface) {
    }

    @Override
    public void onYAxesCollectionChanged(CollectionChangedEventArgs<IAxis> e) {
    }

    @Override
    public void onYAxesDrasticallyChanged(IIxveVioSurface surface) {
    }

    @Override
    public void onRenderableSeriesCollectionChanged(CollectionChangedEventArgs<IRenderableSeries> e) {
    }

    @Override
    public void onRenderableSeriesDrasticallyChanged(IIxveVioSurface surface) {
    }

    @Override
    public void onSelectedSeriesCollectionChanged(CollectionChangedEventArgs<IRenderableSeries> e) {
    }

    @Override
    public void onAnnotationsCollectionChanged(CollectionChangedEventArgs<IAnnotation> e) {
    }

    @Override
    public void onAnnotationsDrasticallyChanged(IIxveVioSurface surface) {
    }
}
