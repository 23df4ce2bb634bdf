// Stand-in for the chart library's IxveVioSurface, which is not served: written from its callers
// (the library's own files and the app), with only the members they use. A chart view: it holds
// the axes, series, modifiers and annotations, attaches them to its services, and on layout runs
// the library's own layout pass (auto ranges, axis layout, ticks and labels, series coordinates).
// Drawing goes through the in-tree RenderSurface, which draws only for a valid license.
package com.ixvevio.charting.visuals;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixvevio.charting.layoutManagers.DefaultLayoutManager;
import com.ixvevio.charting.layoutManagers.ILayoutManager;
import com.ixvevio.charting.model.AnnotationCollection;
import com.ixvevio.charting.model.AxisCollection;
import com.ixvevio.charting.model.ChartModifierCollection;
import com.ixvevio.charting.model.RenderableSeriesCollection;
import com.ixvevio.charting.themes.ThemeManager;
import com.ixvevio.charting.utility.DisplayMetricsTransformer;
import com.ixvevio.charting.utility.IDisplayMetricsTransformer;
import com.ixvevio.charting.utility.ResizedMessage;
import com.ixvevio.charting.viewportManagers.IViewportManager;
import com.ixvevio.charting.viewportManagers.ViewportManagerBase;
import com.ixvevio.charting.visuals.annotations.IAnnotation;
import com.ixvevio.charting.visuals.annotations.IAnnotationSurface;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.layout.CanvasLayout;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.rendering.RenderPassState;
import com.ixvevio.charting.visuals.rendering.RenderSurfaceRenderer;
import com.ixvevio.charting.visuals.rendering.RenderedMessage;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.ServiceContainer;
import com.ixvevio.core.framework.IHitTestable;
import com.ixvevio.core.framework.ISuspendable;
import com.ixvevio.core.framework.IUpdateSuspender;
import com.ixvevio.core.framework.UpdateSuspender;
import com.ixvevio.core.licensing.Credentials;
import com.ixvevio.core.observable.CollectionChangedEventArgs;
import com.ixvevio.core.observable.ICollectionObserver;
import com.ixvevio.core.observable.ObservableCollection;
import com.ixvevio.core.utility.IxveVioDebugLogger;
import com.ixvevio.core.utility.ViewUtil;
import com.ixvevio.core.utility.messaging.EventAggregator;
import com.ixvevio.core.utility.messaging.IEventAggregator;
import com.ixvevio.core.utility.touch.IMotionEventDispatcher;
import com.ixvevio.core.utility.touch.IMotionEventManager;
import com.ixvevio.core.utility.touch.MotionEventManager;
import com.ixvevio.drawing.canvas.RenderSurface;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.IRenderSurface;
import com.ixvevio.drawing.common.PenStyle;

import java.util.ArrayList;
import java.util.List;

public class IxveVioSurface extends FrameLayout implements IIxveVioSurface, ISuspendable {
    private final ServiceContainer services = new ServiceContainer();
    private final AxisCollection xAxes = new AxisCollection();
    private final AxisCollection yAxes = new AxisCollection();
    private final RenderableSeriesCollection renderableSeries = new RenderableSeriesCollection();
    private final ObservableCollection<IRenderableSeries> selectedRenderableSeries = new ObservableCollection<>();
    private final AnnotationCollection annotations = new AnnotationCollection();
    private final ChartModifierCollection chartModifiers = new ChartModifierCollection();
    private final LayoutArea renderableSeriesArea;
    private final LayoutArea annotationSurface;
    private final LayoutArea modifierSurface;
    private final List<IMotionEventDispatcher> motionEventDispatchers = new ArrayList<>();
    private IRenderSurface renderSurface;
    private ILayoutManager layoutManager;
    private final IViewportManager viewportManager = new DefaultViewportManager();
    private int theme = ThemeManager.DEFAULT_THEME;
    private BrushStyle renderableSeriesAreaFillStyle;
    private PenStyle renderableSeriesAreaBorderStyle;

    public IxveVioSurface(Context context) {
        this(context, null);
    }

    public IxveVioSurface(Context context, AttributeSet attrs) {
        super(context, attrs);
        services.registerService(IIxveVioSurface.class, this);
        services.registerService(IEventAggregator.class, new EventAggregator());
        services.registerService(IMotionEventManager.class, new MotionEventManager());
        services.registerService(IDisplayMetricsTransformer.class, new DisplayMetricsTransformer(context));

        renderableSeriesArea = new LayoutArea(context);
        annotationSurface = new LayoutArea(context);
        modifierSurface = new LayoutArea(context);
        setRenderSurface(new RenderSurface(context));
        addView(renderableSeriesArea);
        addView(annotationSurface);
        addView(modifierSurface);

        setLayoutManager(new DefaultLayoutManager.Builder().build());
        viewportManager.attachTo(services);

        xAxes.addObserver(new AxesObserver(true));
        yAxes.addObserver(new AxesObserver(false));
        renderableSeries.addObserver(new AttachObserver<IRenderableSeries>());
        annotations.addObserver(new AttachObserver<IAnnotation>());
        chartModifiers.attachTo(services);
    }

    /** Keeps the key for the license check. This stand-in cannot check a key, so none passes it. */
    public static void setRuntimeLicenseKey(String licenseKey) {
        Credentials.setRuntimeLicenseKey(licenseKey);
    }

    //region collections
    @Override
    public final AxisCollection getXAxes() {
        return xAxes;
    }

    @Override
    public final AxisCollection getYAxes() {
        return yAxes;
    }

    @Override
    public final RenderableSeriesCollection getRenderableSeries() {
        return renderableSeries;
    }

    /** Replaces the series with those of the given collection. */
    public final void setRenderableSeries(RenderableSeriesCollection renderableSeries) {
        if (renderableSeries == this.renderableSeries) return;
        this.renderableSeries.clear();
        if (renderableSeries != null) this.renderableSeries.addAll(renderableSeries);
    }

    @Override
    public final ObservableCollection<IRenderableSeries> getSelectedRenderableSeries() {
        return selectedRenderableSeries;
    }

    @Override
    public final AnnotationCollection getAnnotations() {
        return annotations;
    }

    @Override
    public final ChartModifierCollection getChartModifiers() {
        return chartModifiers;
    }
    //endregion

    //region parts
    @Override
    public final IServiceContainer getServices() {
        return services;
    }

    @Override
    public final IChartModifierSurface getRenderableSeriesArea() {
        return renderableSeriesArea;
    }

    @Override
    public final IAnnotationSurface getAnnotationSurface() {
        return annotationSurface;
    }

    @Override
    public final IChartModifierSurface getModifierSurface() {
        return modifierSurface;
    }

    @Override
    public final IRenderSurface getRenderSurface() {
        return renderSurface;
    }

    @Override
    public final void setRenderSurface(IRenderSurface renderSurface) {
        if (this.renderSurface != null) {
            this.renderSurface.setRenderer(null);
            removeView(this.renderSurface.getView());
        }
        this.renderSurface = renderSurface;
        if (renderSurface != null) {
            addView(renderSurface.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            renderSurface.setRenderer(new RenderSurfaceRenderer(this));
        }
    }

    @Override
    public final ILayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public final void setLayoutManager(ILayoutManager layoutManager) {
        if (this.layoutManager != null) {
            for (IAxis axis : xAxes) this.layoutManager.detachAxis(axis);
            for (IAxis axis : yAxes) this.layoutManager.detachAxis(axis);
            this.layoutManager.detach();
        }
        this.layoutManager = layoutManager;
        if (layoutManager != null) {
            layoutManager.attachTo(services);
            for (IAxis axis : xAxes) layoutManager.attachAxis(axis, true);
            for (IAxis axis : yAxes) layoutManager.attachAxis(axis, false);
        }
    }

    @Override
    public final IViewportManager getViewportManager() {
        return viewportManager;
    }

    @Override
    public final int getTheme() {
        return theme;
    }

    @Override
    public final void setTheme(int themeResId) {
        this.theme = themeResId;
        invalidateElement();
    }

    @Override
    public final BrushStyle getRenderableSeriesAreaFillStyle() {
        return renderableSeriesAreaFillStyle;
    }

    public final void setRenderableSeriesAreaFillStyle(BrushStyle style) {
        this.renderableSeriesAreaFillStyle = style;
        invalidateElement();
    }

    @Override
    public final PenStyle getRenderableSeriesAreaBorderStyle() {
        return renderableSeriesAreaBorderStyle;
    }

    public final void setRenderableSeriesAreaBorderStyle(PenStyle style) {
        this.renderableSeriesAreaBorderStyle = style;
        invalidateElement();
    }
    //endregion

    //region view container
    @Override
    public final void safeAdd(View view) {
        if (view != null && view.getParent() == null) addView(view);
    }

    @Override
    public final void safeAdd(View view, ViewGroup.LayoutParams layoutParams) {
        if (view != null && view.getParent() == null) addView(view, layoutParams);
    }

    @Override
    public final void safeRemove(View view) {
        if (view != null && view.getParent() == this) removeView(view);
    }

    @Override
    public final boolean translatePoint(PointF point, IHitTestable relativeTo) {
        ViewUtil.translatePoint(this, point, relativeTo.getView());
        return true;
    }
    //endregion

    //region zoom
    @Override
    public final void zoomExtents() {
        zoomExtents(xAxes);
        zoomExtents(yAxes);
    }

    @Override
    public final void zoomExtentsX() {
        zoomExtents(xAxes);
    }

    @Override
    public final void zoomExtentsY() {
        zoomExtents(yAxes);
    }

    @Override
    public final void animateZoomExtents(long durationMs) {
        zoomExtents();
    }

    @Override
    public final void animateZoomExtentsX(long durationMs) {
        zoomExtentsX();
    }

    @Override
    public final void animateZoomExtentsY(long durationMs) {
        zoomExtentsY();
    }

    /** Sets each axis's visible range to its maximum range (its data grown by GrowBy). */
    private static void zoomExtents(AxisCollection axes) {
        for (IAxis axis : axes) {
            final com.ixvevio.data.model.IRange maximumRange = axis.getMaximumRange();
            if (maximumRange != null) axis.animateVisibleRangeTo(maximumRange, 0);
        }
    }
    //endregion

    //region updates and layout
    @Override
    public final void invalidateElement() {
        if (getIsSuspended()) return;
        if (renderSurface != null) renderSurface.invalidateElement();
        requestLayout();
    }

    @Override
    public final IUpdateSuspender suspendUpdates() {
        return new UpdateSuspender(this);
    }

    @Override
    public final void resumeUpdates(IUpdateSuspender updateSuspender) {
        invalidateElement();
    }

    @Override
    public final void decrementSuspend() {
    }

    @Override
    public final boolean getIsSuspended() {
        return UpdateSuspender.getIsSuspended(this);
    }

    @Override
    public void onIxveVioRendered(RenderedMessage message) {
        services.getService(IEventAggregator.class).publish(message);
    }

    /** Runs the library's layout pass (without drawing) so axes and series follow the new size. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        final int width = right - left;
        final int height = bottom - top;
        if (width <= 0 || height <= 0 || layoutManager == null) return;
        try (RenderPassState state = new RenderPassState()) {
            RenderSurfaceRenderer.runLayoutPass(this, state, width, height);
        } catch (Exception e) {
            IxveVioDebugLogger.instance.handleException(e);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        services.getService(IEventAggregator.class).publish(new ResizedMessage(this));
    }
    //endregion

    //region touch
    @Override
    public final void addMotionEventDispatcher(IMotionEventDispatcher dispatcher) {
        motionEventDispatchers.add(dispatcher);
    }

    @Override
    public final void removeMotionEventDispatcher(IMotionEventDispatcher dispatcher) {
        motionEventDispatchers.remove(dispatcher);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;
        for (IMotionEventDispatcher dispatcher : new ArrayList<>(motionEventDispatchers)) {
            handled |= dispatcher.onTouchEvent(event);
        }
        return handled || super.onTouchEvent(event);
    }
    //endregion

    /** Attaches axes to the surface (through the layout manager) as they are added, and detaches removed ones. */
    private final class AxesObserver implements ICollectionObserver<IAxis> {
        private final boolean isXAxis;

        AxesObserver(boolean isXAxis) {
            this.isXAxis = isXAxis;
        }

        @Override
        public void onCollectionChanged(ObservableCollection<IAxis> sender, CollectionChangedEventArgs<IAxis> args) {
            if (args.getOldItems() != null) {
                for (IAxis axis : args.getOldItems()) {
                    if (layoutManager != null) layoutManager.detachAxis(axis);
                    axis.detach();
                }
            }
            if (args.getNewItems() != null) {
                for (IAxis axis : args.getNewItems()) {
                    if (layoutManager != null) layoutManager.attachAxis(axis, isXAxis);
                    else {
                        axis.attachTo(services);
                        axis.setIsXAxis(isXAxis);
                    }
                }
            }
            invalidateElement();
        }
    }

    /** Attaches items of a collection to the surface's services as they are added. */
    private final class AttachObserver<T extends com.ixvevio.core.framework.IAttachable> implements ICollectionObserver<T> {
        @Override
        public void onCollectionChanged(ObservableCollection<T> sender, CollectionChangedEventArgs<T> args) {
            if (args.getOldItems() != null) {
                for (T item : args.getOldItems()) item.detach();
            }
            if (args.getNewItems() != null) {
                for (T item : args.getNewItems()) item.attachTo(services);
            }
            invalidateElement();
        }
    }

    /** Auto range sets an axis's visible range to its maximum range. */
    private static final class DefaultViewportManager extends ViewportManagerBase {
        @Override
        public void onApplyAutoRange(IAxis axis) {
            final com.ixvevio.data.model.IRange maximumRange = axis.getMaximumRange();
            if (maximumRange != null) axis.animateVisibleRangeTo(maximumRange, 0);
        }

        @Override
        public void onUpdateXAxis(IAxis axis) {
        }

        @Override
        public void onUpdateYAxis(IAxis axis) {
        }
    }

    /** One of the surface's child areas: the series area, the annotation surface and the modifier surface. */
    static final class LayoutArea extends CanvasLayout implements IAnnotationSurface {
        private final Rect layoutRect = new Rect();

        LayoutArea(Context context) {
            super(context);
        }

        @Override
        public void layoutArea(int left, int top, int right, int bottom) {
            layoutRect.set(left, top, right, bottom);
            setLeft(left);
            setTop(top);
            setRight(right);
            setBottom(bottom);
        }

        @Override
        public Rect getLayoutRect() {
            return layoutRect;
        }

        @Override
        public int getLayoutWidth() {
            return layoutRect.width();
        }

        @Override
        public int getLayoutHeight() {
            return layoutRect.height();
        }

        @Override
        public View getView() {
            return this;
        }

        @Override
        public boolean isPointWithinBounds(float x, float y) {
            return ViewUtil.isPointWithinBounds(this, x, y);
        }

        @Override
        public boolean translatePoint(PointF point, IHitTestable relativeTo) {
            ViewUtil.translatePoint(this, point, relativeTo.getView());
            return true;
        }
    }
}
