// Stand-in for the chart library's AnnotationBase, which is not served: written from its callers (the library's own
// files and the app), with only the members they use.
// A FrameLayout that keeps its data coordinates and axis ids, is placed by its placement strategy on each
// update, and draws with plain android.graphics calls.
package com.ixvevio.charting.visuals.annotations;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.strategyManager.CoordinateSystem;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.visuals.IIxveVioSurface;
import com.ixvevio.charting.visuals.axes.AxisAlignment;
import com.ixvevio.charting.visuals.axes.AxisBase;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.layout.CanvasLayout;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.utility.Dispatcher;

public abstract class AnnotationBase extends FrameLayout implements IAnnotation {
    public static final String DEFAULT_AXIS_ID = AxisBase.DEFAULT_AXIS_ID;

    private IServiceContainer services;
    private IIxveVioSurface parentSurface;
    private String xAxisId = DEFAULT_AXIS_ID;
    private String yAxisId = DEFAULT_AXIS_ID;
    private Comparable x1, y1, x2, y2;
    private boolean isHidden;
    private boolean isSelected;
    private boolean isEditable;
    private IAxis xAxis, yAxis;

    public final AnnotationCoordinates annotationCoordinates = new AnnotationCoordinates();
    public final CanvasLayout.LayoutParams layoutParams = new CanvasLayout.LayoutParams(CanvasLayout.LayoutParams.WRAP_CONTENT, CanvasLayout.LayoutParams.WRAP_CONTENT);
    private IAnnotationPlacementStrategy placementStrategy;

    public final Runnable visibleRunnable = new Runnable() {
        @Override
        public void run() {
            setVisibility(VISIBLE);
        }
    };
    public final Runnable invisibleRunnable = new Runnable() {
        @Override
        public void run() {
            setVisibility(INVISIBLE);
        }
    };

    public AnnotationBase(Context context) {
        super(context);
        init();
    }

    public AnnotationBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AnnotationBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public AnnotationBase(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        setWillNotDraw(false);
        setLayoutParams(layoutParams);
    }

    @Override
    public void attachTo(IServiceContainer services) {
        this.services = services;
        this.parentSurface = services != null ? services.getService(IIxveVioSurface.class) : null;
        if (parentSurface != null) {
            final IAnnotationSurface surface = getAnnotationSurface();
            if (surface != null) surface.safeAdd(this, layoutParams);
            applyThemeProvider(null);
        }
    }

    @Override
    public void detach() {
        final IAnnotationSurface surface = getAnnotationSurface();
        if (surface != null) surface.safeRemove(this);
        this.parentSurface = null;
        this.services = null;
    }

    /** The layer this annotation sits in: the chart's annotation surface. */
    public IAnnotationSurface getAnnotationSurface() {
        return parentSurface != null ? parentSurface.getAnnotationSurface() : null;
    }

    @Override
    public boolean isAttached() {
        return services != null;
    }

    @Override
    public IServiceContainer getServices() {
        return services;
    }

    public final IIxveVioSurface getParentSurface() {
        return parentSurface;
    }

    @Override
    public void applyThemeProvider(IThemeProvider themeProvider) {
    }

    @Override
    public void invalidateElement() {
        if (parentSurface != null) parentSurface.invalidateElement();
        else invalidate();
    }

    public void refresh() {
        invalidateElement();
    }

    @Override
    public void makeVisible() {
        Dispatcher.runOnUiThread(visibleRunnable);
    }

    @Override
    public void makeInvisible() {
        Dispatcher.runOnUiThread(invisibleRunnable);
    }

    @Override
    public void update(IAxis xAxis, IAxis yAxis) {
        this.xAxis = xAxis;
        this.yAxis = yAxis;
        update(xAxis.getCurrentCoordinateCalculator(), yAxis.getCurrentCoordinateCalculator());
    }

    /** Converts the data coordinates to pixels and places the annotation, or hides it when it is hidden. */
    public void update(ICoordinateCalculator xCalc, ICoordinateCalculator yCalc) {
        if (isHidden || xCalc == null || yCalc == null) {
            makeInvisible();
            return;
        }
        final AnnotationCoordinates coordinates = annotationCoordinates;
        coordinates.pt1.set(toCoordinate(x1, xCalc), toCoordinate(y1, yCalc));
        coordinates.pt2.set(x2 != null ? toCoordinate(x2, xCalc) : coordinates.pt1.x, y2 != null ? toCoordinate(y2, yCalc) : coordinates.pt1.y);
        getPlacementStrategy().placeAnnotation(coordinates);
        makeVisible();
    }

    protected static float toCoordinate(Comparable value, ICoordinateCalculator calculator) {
        if (value == null) return 0f;
        return calculator.getCoordinate(com.ixvevio.core.utility.ComparableUtil.toDouble(value));
    }

    public final IAnnotationPlacementStrategy getPlacementStrategy() {
        if (placementStrategy == null) placementStrategy = initPlacementStrategy(CoordinateSystem.Cartesian);
        return placementStrategy;
    }

    /** The strategy that lays this annotation out from its pixel coordinates. */
    public IAnnotationPlacementStrategy initPlacementStrategy(CoordinateSystem coordinateSystem) {
        return new CartesianPlacementStrategyBase<AnnotationBase>(this, false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void onAxisAlignmentChanged(IAxis axis, AxisAlignment oldAlignment, AxisAlignment newAlignment) {
        refresh();
    }

    public void onXAxisIdChanged() {
    }

    public void onYAxisIdChanged() {
    }

    @Override
    public final String getXAxisId() {
        return xAxisId;
    }

    @Override
    public final void setXAxisId(String xAxisId) {
        this.xAxisId = xAxisId;
        onXAxisIdChanged();
    }

    @Override
    public final String getYAxisId() {
        return yAxisId;
    }

    @Override
    public final void setYAxisId(String yAxisId) {
        this.yAxisId = yAxisId;
        onYAxisIdChanged();
    }

    public final IAxis getXAxis() {
        return xAxis != null ? xAxis : (parentSurface != null ? parentSurface.getXAxes().getAxisById(xAxisId) : null);
    }

    public final IAxis getYAxis() {
        return yAxis != null ? yAxis : (parentSurface != null ? parentSurface.getYAxes().getAxisById(yAxisId) : null);
    }

    public final Comparable getX1() { return x1; }
    public final Comparable getY1() { return y1; }
    public final Comparable getX2() { return x2; }
    public final Comparable getY2() { return y2; }

    public void setX1(Comparable x1) { this.x1 = x1; refresh(); }
    public void setY1(Comparable y1) { this.y1 = y1; refresh(); }
    public void setX2(Comparable x2) { this.x2 = x2; refresh(); }
    public void setY2(Comparable y2) { this.y2 = y2; refresh(); }

    public final void setCoordinates(Comparable x1, Comparable y1, Comparable x2, Comparable y2) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
        refresh();
    }

    @Override
    public boolean isHidden() {
        return isHidden;
    }

    @Override
    public void setIsHidden(boolean isHidden) {
        this.isHidden = isHidden;
        if (isHidden) makeInvisible();
        refresh();
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
        if (isSelected) onAnnotationSelected();
        else onAnnotationUnselected();
    }

    public void onAnnotationSelected() {
    }

    public void onAnnotationUnselected() {
    }

    public final boolean isEditable() {
        return isEditable;
    }

    public final void setIsEditable(boolean isEditable) {
        this.isEditable = isEditable;
    }

    public boolean isPointWithinBounds(float x, float y) {
        return x >= getLeft() && x <= getRight() && y >= getTop() && y <= getBottom();
    }

    /**
     * Places an annotation from its pixel coordinates: the layout parameters get the first point
     * (and, when the second one differs, the size between the two).
     */
    public static class CartesianPlacementStrategyBase<T extends AnnotationBase> implements IAnnotationPlacementStrategy {
        protected final T annotation;
        protected final boolean useCachedResults;

        public CartesianPlacementStrategyBase(T annotation, boolean useCachedResults) {
            this.annotation = annotation;
            this.useCachedResults = useCachedResults;
        }

        @Override
        public final void placeAnnotation(AnnotationCoordinates coordinates) {
            placeAnnotation(coordinates, annotation.layoutParams);
            annotation.requestLayout();
        }

        public void placeAnnotation(AnnotationCoordinates coordinates, CanvasLayout.LayoutParams layoutParams) {
            layoutParams.setLeft((int) Math.min(coordinates.pt1.x, coordinates.pt2.x));
            layoutParams.setTop((int) Math.min(coordinates.pt1.y, coordinates.pt2.y));
        }

        @Override
        public boolean isInBounds(AnnotationCoordinates coordinates, IAnnotationSurface annotationSurface) {
            final float width = annotationSurface.getLayoutWidth();
            final float height = annotationSurface.getLayoutHeight();
            return !(Math.max(coordinates.pt1.x, coordinates.pt2.x) < 0 || Math.min(coordinates.pt1.x, coordinates.pt2.x) > width
                    || Math.max(coordinates.pt1.y, coordinates.pt2.y) < 0 || Math.min(coordinates.pt1.y, coordinates.pt2.y) > height);
        }

        @Override
        public IAnnotationAdornerAction selectAdornerActionForPoint(float x, float y, IAdornerLayer adornerLayer) {
            if (!annotation.isEditable() || !annotation.isPointWithinBounds(x, y)) return null;
            return createAdornerActionForAnnotationHit();
        }

        /** Dragging the annotation's body moves it. */
        public IAnnotationAdornerAction createAdornerActionForAnnotationHit() {
            return new IAnnotationAdornerAction() {
                @Override
                public void onAdornerDragStarted(float x, float y) {
                }

                @Override
                public void onAdornerDragged(float dx, float dy) {
                    annotation.setTranslationX(annotation.getTranslationX() + dx);
                    annotation.setTranslationY(annotation.getTranslationY() + dy);
                }

                @Override
                public void onAdornerDragEnded() {
                }
            };
        }
    }
}
