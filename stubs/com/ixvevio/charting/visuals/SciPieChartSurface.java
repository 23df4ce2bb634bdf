// Stand-in for the chart library's SciPieChartSurface, which is not served: written from its callers
// (the library's own files and the app), with only the members they use. A pie/donut chart view: it
// holds its series and modifiers, attaches them to its services, lays the series' rings out around
// its centre (hole radius, then each series' height) and lets each series draw itself on the canvas.
package com.ixvevio.charting.visuals;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixvevio.charting.SizingMode;
import com.ixvevio.charting.model.PieChartModifierCollection;
import com.ixvevio.charting.model.PieRenderableSeriesCollection;
import com.ixvevio.charting.themes.ThemeManager;
import com.ixvevio.charting.utility.ResizedMessage;
import com.ixvevio.charting.visuals.renderableSeries.IPieRenderableSeries;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.ServiceContainer;
import com.ixvevio.core.framework.IHitTestable;
import com.ixvevio.core.observable.CollectionChangedEventArgs;
import com.ixvevio.core.observable.ICollectionObserver;
import com.ixvevio.core.observable.ObservableCollection;
import com.ixvevio.core.utility.IxveVioDebugLogger;
import com.ixvevio.core.utility.ViewUtil;
import com.ixvevio.core.utility.messaging.EventAggregator;
import com.ixvevio.core.utility.messaging.IEventAggregator;
import com.ixvevio.core.utility.touch.IMotionEventDispatcher;

import java.util.ArrayList;
import java.util.List;

public class SciPieChartSurface extends FrameLayout implements ISciPieChartSurface {
    private final ServiceContainer services = new ServiceContainer();
    private PieRenderableSeriesCollection renderableSeries;
    private final ObservableCollection<IPieRenderableSeries> selectedRenderableSeries = new ObservableCollection<>();
    private PieChartModifierCollection chartModifiers;
    private final IxveVioSurface.LayoutArea modifierSurface;
    private final List<IMotionEventDispatcher> motionEventDispatchers = new ArrayList<>();
    private final PieChartLayoutState layoutState = new PieChartLayoutState();
    private final ICollectionObserver<IPieRenderableSeries> seriesObserver = new ICollectionObserver<IPieRenderableSeries>() {
        @Override
        public void onCollectionChanged(ObservableCollection<IPieRenderableSeries> sender, CollectionChangedEventArgs<IPieRenderableSeries> args) {
            if (args.getOldItems() != null) {
                for (IPieRenderableSeries series : args.getOldItems()) series.detach();
            }
            if (args.getNewItems() != null) {
                for (IPieRenderableSeries series : args.getNewItems()) series.attachTo(services);
            }
            if (chartModifiers != null) chartModifiers.onPieRenderableSeriesCollectionChanged(args);
            invalidateLayout();
        }
    };
    private int theme = ThemeManager.DEFAULT_THEME;
    private float holeRadius = 0.5f;
    private SizingMode holeRadiusSizingMode = SizingMode.Relative;

    public SciPieChartSurface(Context context) {
        this(context, null);
    }

    public SciPieChartSurface(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        services.registerService(ISciPieChartSurface.class, this);
        services.registerService(IEventAggregator.class, new EventAggregator());
        modifierSurface = new IxveVioSurface.LayoutArea(context);
        addView(modifierSurface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setRenderableSeries(new PieRenderableSeriesCollection());
        setChartModifiers(new PieChartModifierCollection());
    }

    @Override
    public final PieRenderableSeriesCollection getRenderableSeries() {
        return renderableSeries;
    }

    /** Replaces the series: the old ones are detached and the new ones attached. */
    public final void setRenderableSeries(PieRenderableSeriesCollection renderableSeries) {
        if (this.renderableSeries != null) {
            this.renderableSeries.removeObserver(seriesObserver);
            for (IPieRenderableSeries series : this.renderableSeries) series.detach();
        }
        this.renderableSeries = renderableSeries;
        if (renderableSeries != null) {
            renderableSeries.addObserver(seriesObserver);
            for (IPieRenderableSeries series : renderableSeries) series.attachTo(services);
        }
        if (chartModifiers != null) chartModifiers.onPieRenderableSeriesDrasticallyChanged(this);
        invalidateLayout();
    }

    @Override
    public final ObservableCollection<IPieRenderableSeries> getSelectedRenderableSeries() {
        return selectedRenderableSeries;
    }

    @Override
    public final PieChartModifierCollection getChartModifiers() {
        return chartModifiers;
    }

    public final void setChartModifiers(PieChartModifierCollection chartModifiers) {
        if (this.chartModifiers != null) this.chartModifiers.detach();
        this.chartModifiers = chartModifiers;
        if (chartModifiers != null) chartModifiers.attachTo(services, true);
    }

    @Override
    public final IServiceContainer getServices() {
        return services;
    }

    @Override
    public final IChartModifierSurface getModifierSurface() {
        return modifierSurface;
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
    public final float getHoleRadius() {
        return holeRadius;
    }

    public final void setHoleRadius(float holeRadius) {
        this.holeRadius = holeRadius;
        invalidateLayout();
    }

    @Override
    public final SizingMode getHoleRadiusSizingMode() {
        return holeRadiusSizingMode;
    }

    public final void setHoleRadiusSizingMode(SizingMode holeRadiusSizingMode) {
        this.holeRadiusSizingMode = holeRadiusSizingMode;
        invalidateLayout();
    }

    @Override
    public final void invalidateElement() {
        invalidate();
    }

    @Override
    public final void invalidateLayout() {
        invalidate();
    }

    /**
     * Lays the rings out from the centre: the hole first (pixels, or a share of the radius), then
     * each series' height (pixels, or a share of what is left among the relative heights).
     */
    final void updateLayoutState() {
        final float radius = Math.max(0, Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom()) / 2f);
        layoutState.center.set(getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f,
                getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f);
        final float hole = holeRadiusSizingMode == SizingMode.Absolute ? holeRadius : holeRadius * radius;
        float absolute = 0, relative = 0;
        for (IPieRenderableSeries series : renderableSeries) {
            if (series.getHeightSizingMode() == SizingMode.Absolute) absolute += series.getHeight();
            else relative += series.getHeight();
        }
        layoutState.pixelPerRelativeUnit = relative > 0 ? Math.max(0, radius - hole - absolute) / relative : 0;
        layoutState.outerRadius = Math.min(hole, radius);
        for (IPieRenderableSeries series : renderableSeries) {
            series.updateLayoutPassData(layoutState);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (renderableSeries == null || getWidth() <= 0 || getHeight() <= 0) return;
        try {
            updateLayoutState();
            for (IPieRenderableSeries series : renderableSeries) {
                // Each series rebuilds its angles first and then checks that it can draw.
                series.onDraw(canvas);
            }
            services.getService(IEventAggregator.class).publish(new PieChartRenderedMessage(this));
        } catch (Exception e) {
            IxveVioDebugLogger.instance.handleException(e);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        modifierSurface.layoutArea(0, 0, w, h);
        services.getService(IEventAggregator.class).publish(new ResizedMessage(this));
    }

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

    public final View getView() {
        return this;
    }

    @Override
    public final boolean translatePoint(PointF point, IHitTestable relativeTo) {
        ViewUtil.translatePoint(this, point, relativeTo.getView());
        return true;
    }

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
}
