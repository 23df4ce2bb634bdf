// Stand-in for the chart library's AxisBase, which is not served: written from its callers (the
// library's own files and the app), with only the members they use. On top of AxisCore (in the
// tree) it keeps the axis's place on the surface, maps values to pixels, works out its data and
// maximum ranges from the surface's series, and computes its ticks and labels. It draws nothing.
package com.ixvevio.charting.visuals.axes;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.ixvevio.charting.ClipMode;
import com.ixvevio.charting.ClipModeTarget;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.numerics.deltaCalculators.IAxisDelta;
import com.ixvevio.charting.numerics.deltaCalculators.IDeltaCalculator;
import com.ixvevio.charting.numerics.tickProviders.NumericTickProvider;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.utility.IReadWriteLock;
import com.ixvevio.charting.utility.ReadWriteLock;
import com.ixvevio.charting.visuals.IIxveVioSurface;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.rendering.RenderPassState;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.common.Action1;
import com.ixvevio.core.framework.IViewContainer;
import com.ixvevio.data.model.IRange;
import com.ixvevio.data.model.RangeFactory;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IRenderContext2D;

import java.util.Map;
import java.util.Objects;

public abstract class AxisBase<T extends Comparable<T>> extends AxisCore<T> implements IAxis {
    public static final String DEFAULT_AXIS_ID = "DefaultAxisId";

    protected final Context context;
    private final Rect layoutRect = new Rect();
    private final AxisLayoutState axisLayoutState = new AxisLayoutState();
    /** Pixels kept for the tick marks next to the labels. */
    private static final int TICK_SIZE = 6;
    private final IReadWriteLock axisParamsLock = new ReadWriteLock();
    protected final AxisParams axisParams = new AxisParams();
    private ICoordinateCalculator currentCalculator;
    private String axisId = DEFAULT_AXIS_ID;
    private AxisAlignment axisAlignment = AxisAlignment.Auto;
    private AxisTitlePlacement axisTitlePlacement = AxisTitlePlacement.Left;
    private boolean isXAxis;
    private boolean isPrimaryAxis;
    private int orientation;
    private int visibility = View.VISIBLE;
    private boolean updatingTicks;
    protected IIxveVioSurface parentSurface;
    private final IAxisInfoProvider axisInfoProvider = new IAxisInfoProvider() {
        @Override
        public IAxisTooltip getAxisTooltip(Class<?> modifierType) {
            return new AxisTooltip(AxisBase.this);
        }
    };

    protected AxisBase(Context context, IRange<T> defaultNonZeroRange) {
        super(defaultNonZeroRange);
        this.context = context;
        serviceContainer.registerService(IAxis.class, this);
        setTickProvider(new NumericTickProvider());
    }

    /** The calculator that works out the major and minor deltas from the visible range. */
    protected abstract IDeltaCalculator getDeltaCalculator();

    /** A coordinate calculator for the given bounds with the axis's current pixel size. */
    protected abstract ICoordinateCalculator createCalculator(AxisParams params, double min, double max);

    public final Context getContext() {
        return context;
    }

    public final IIxveVioSurface getParentSurface() {
        return parentSurface;
    }

    @Override
    public void attachTo(IServiceContainer services) {
        parentSurface = services.getService(IIxveVioSurface.class);
        super.attachTo(services);
        updateTicksAndLabels();
    }

    @Override
    public void detach() {
        super.detach();
        parentSurface = null;
    }

    //region identity and placement
    @Override
    public final String getAxisId() {
        return axisId;
    }

    @Override
    public final void setAxisId(String axisId) {
        this.axisId = axisId;
        invalidateElement(true);
    }

    @Override
    public final AxisAlignment getAxisAlignment() {
        return axisAlignment;
    }

    @Override
    public final void setAxisAlignment(AxisAlignment axisAlignment) {
        this.axisAlignment = axisAlignment;
        invalidateElement(true);
    }

    @Override
    public final AxisTitlePlacement getAxisTitlePlacement() {
        return axisTitlePlacement;
    }

    @Override
    public final void setAxisTitlePlacement(AxisTitlePlacement axisTitlePlacement) {
        this.axisTitlePlacement = axisTitlePlacement;
        invalidateElement(true);
    }

    @Override
    public final boolean isXAxis() {
        return isXAxis;
    }

    @Override
    public final void setIsXAxis(boolean isXAxis) {
        this.isXAxis = isXAxis;
        recreateCalculator();
    }

    /** Orientation 0 lays the axis out horizontally, 1 vertically (as the layout strategies set it). */
    @Override
    public final void setOrientation(int orientation) {
        this.orientation = orientation;
        recreateCalculator();
    }

    @Override
    public final boolean isHorizontalAxis() {
        return orientation == 0;
    }

    @Override
    public final boolean isCenterAxis() {
        return false;
    }

    @Override
    public final boolean isPrimaryAxis() {
        return isPrimaryAxis;
    }

    @Override
    public final void setIsPrimaryAxis(boolean isPrimaryAxis) {
        this.isPrimaryAxis = isPrimaryAxis;
    }

    @Override
    public final int getVisibility() {
        return visibility;
    }

    @Override
    public final void setVisibility(int visibility) {
        this.visibility = visibility;
        invalidateElement(true);
    }
    //endregion

    //region layout
    @Override
    public final AxisLayoutState getAxisLayoutState() {
        return axisLayoutState;
    }

    @Override
    public void layoutArea(int left, int top, int right, int bottom) {
        layoutRect.set(left, top, right, bottom);
        recreateCalculator();
    }

    @Override
    public final Rect getLayoutRect() {
        return layoutRect;
    }

    @Override
    public final int getLayoutWidth() {
        return layoutRect.width();
    }

    @Override
    public final int getLayoutHeight() {
        return layoutRect.height();
    }

    /** The pixel length the visible range is spread over: the series area's width or height. */
    @Override
    public final int getAxisViewportDimension() {
        if (parentSurface != null && parentSurface.getRenderableSeriesArea() != null) {
            final Rect area = parentSurface.getRenderableSeriesArea().getLayoutRect();
            final int size = isHorizontalAxis() ? area.width() : area.height();
            if (size > 0) return size;
        }
        return isHorizontalAxis() ? layoutRect.width() : layoutRect.height();
    }

    /** The axis is no view of its own: hit tests and point translations use the surface's modifier area. */
    @Override
    public final View getView() {
        return parentSurface != null ? parentSurface.getModifierSurface().getView() : null;
    }

    @Override
    public final boolean isPointWithinBounds(float x, float y) {
        return layoutRect.contains((int) x, (int) y);
    }

    @Override
    public final com.ixvevio.charting.visuals.annotations.IAnnotationSurface getAxisModifierSurface() {
        if (parentSurface == null) return null;
        final Object modifierSurface = parentSurface.getModifierSurface();
        return modifierSurface instanceof com.ixvevio.charting.visuals.annotations.IAnnotationSurface
                ? (com.ixvevio.charting.visuals.annotations.IAnnotationSurface) modifierSurface
                : parentSurface.getAnnotationSurface();
    }

    @Override
    public final IReadWriteLock getAxisParamsLock() {
        return axisParamsLock;
    }
    //endregion

    //region coordinates
    @Override
    public final ICoordinateCalculator getCurrentCoordinateCalculator() {
        return currentCalculator;
    }

    @Override
    public void recreateCalculator() {
        final IRange range = getVisibleRange();
        if (range == null) return;
        currentCalculator = createCoordinateCalculatorFrom(range);
    }

    @Override
    public final ICoordinateCalculator createCoordinateCalculatorFrom(IRange visibleRange) {
        axisParams.viewportDimension = getAxisViewportDimension();
        axisParams.isXAxis = isXAxis;
        axisParams.isHorizontalAxis = isHorizontalAxis();
        axisParams.flipCoordinates = getFlipCoordinates();
        axisParams.offset = 0;
        return createCalculator(axisParams, visibleRange.getMinAsDouble(), visibleRange.getMaxAsDouble());
    }

    @Override
    public IAxisInteractivityHelper getCurrentInteractivityHelper() {
        final ICoordinateCalculator calculator = currentCalculator;
        return calculator != null ? new AxisInteractivityHelper(calculator) : null;
    }
    //endregion

    //region ranges
    /** The union of the X (or Y) ranges of the surface's series that use this axis, or null. */
    @Override
    public IRange getDataRange() {
        if (parentSurface == null) return null;
        IRange result = null;
        for (IRenderableSeries series : parentSurface.getRenderableSeries()) {
            if (!series.hasDataSeries()) continue;
            final String seriesAxisId = isXAxis ? series.getXAxisId() : series.getYAxisId();
            if (!Objects.equals(seriesAxisId, axisId)) continue;
            final IRange seriesRange = isXAxis ? series.getDataSeries().getXRange() : series.getDataSeries().getYRange();
            if (seriesRange == null || !seriesRange.getIsDefined()) continue;
            if (result == null) result = newDoubleRange(seriesRange.getMinAsDouble(), seriesRange.getMaxAsDouble());
            else result.setMinMaxDouble(Math.min(result.getMinAsDouble(), seriesRange.getMinAsDouble()), Math.max(result.getMaxAsDouble(), seriesRange.getMaxAsDouble()));
        }
        return result;
    }

    /** The data range grown by GrowBy (fractions of its width), or null while there is no data. */
    @Override
    public IRange getMaximumRange() {
        final IRange dataRange = getDataRange();
        if (dataRange == null) return null;
        double min = dataRange.getMinAsDouble();
        double max = dataRange.getMaxAsDouble();
        final IRange<Double> growBy = getGrowBy();
        if (growBy != null) {
            final double diff = max - min;
            min -= diff * growBy.getMin();
            max += diff * growBy.getMax();
        }
        return coerceZeroRange(newDoubleRange(min, max));
    }

    @Override
    public IRange getWindowedYRange(Map<String, ICoordinateCalculator> xCoordinateCalculators) {
        return getMaximumRange();
    }

    /** A range of this axis's type with the given bounds (as double values). */
    protected IRange newDoubleRange(double min, double max) {
        final IRange range = RangeFactory.clone(getDefaultNonZeroRange());
        range.setMinMaxDouble(min, max);
        return range;
    }

    /** Widens a range of zero width to the default non-zero range around its value. */
    protected IRange coerceZeroRange(IRange range) {
        if (range.getMaxAsDouble() > range.getMinAsDouble()) return range;
        final double half = (getDefaultNonZeroRange().getMaxAsDouble() - getDefaultNonZeroRange().getMinAsDouble()) / 2;
        range.setMinMaxDouble(range.getMinAsDouble() - half, range.getMaxAsDouble() + half);
        return range;
    }

    @Override
    public AxisInfo hitTest(Comparable dataValue) {
        return new AxisInfo(this, dataValue);
    }

    @Override
    public final void scroll(float pixels, ClipMode clipMode) {
        scroll(pixels, clipMode, ClipModeTarget.MaximumRange);
    }

    /** Moves the visible range by the data width of the given number of pixels. */
    @Override
    public void scroll(float pixels, ClipMode clipMode, ClipModeTarget clipModeTarget) {
        final ICoordinateCalculator calculator = currentCalculator;
        final IRange range = getVisibleRange();
        if (calculator == null || range == null || calculator.getViewportDimension() == 0) return;
        final double perPixel = (range.getMaxAsDouble() - range.getMinAsDouble()) / calculator.getViewportDimension();
        final double shift = (isHorizontalAxis() ? -pixels : pixels) * perPixel;
        range.setMinMaxDouble(range.getMinAsDouble() + shift, range.getMaxAsDouble() + shift);
    }

    /** Grows (or shrinks, for negative values) each end of the visible range by a fraction of its width. */
    @Override
    public void zoomBy(double minFraction, double maxFraction) {
        final IRange range = getVisibleRange();
        if (range == null) return;
        final double diff = range.getMaxAsDouble() - range.getMinAsDouble();
        range.setMinMaxDouble(range.getMinAsDouble() - diff * minFraction, range.getMaxAsDouble() + diff * maxFraction);
    }
    //endregion

    //region ticks, labels, updates
    @Override
    public IAxisInfoProvider getAxisInfoProvider() {
        return axisInfoProvider;
    }

    @Override
    public CharSequence formatText(Comparable value) {
        final com.ixvevio.charting.numerics.labelProviders.ILabelProvider labelProvider = getLabelProvider();
        return labelProvider != null ? labelProvider.formatLabel(value) : String.valueOf(value);
    }

    @Override
    public CharSequence formatCursorText(Comparable value) {
        final com.ixvevio.charting.numerics.labelProviders.ILabelProvider labelProvider = getLabelProvider();
        return labelProvider != null ? labelProvider.formatCursorLabel(value) : String.valueOf(value);
    }

    /**
     * The axis size is the widest tick label (vertical axes) or the label height (horizontal axes),
     * measured with the tick label style, plus the tick length.
     */
    @Override
    public void updateAxisMeasurements() {
        updateTicksAndLabels();
        final android.graphics.Paint paint = new android.graphics.Paint();
        final com.ixvevio.drawing.common.FontStyle style = getTickLabelStyle();
        if (style != null) style.initPaint(paint);
        float labelsSize = 0;
        if (getDrawLabels() && getLabelProvider() != null && getLabelProvider().getFormattedTickLabels() != null) {
            if (isHorizontalAxis()) {
                final android.graphics.Paint.FontMetrics metrics = paint.getFontMetrics();
                labelsSize = metrics.descent - metrics.ascent;
            } else {
                for (CharSequence label : getLabelProvider().getFormattedTickLabels()) {
                    if (label != null) labelsSize = Math.max(labelsSize, paint.measureText(label.toString()));
                }
            }
        }
        axisLayoutState.axisSize = getVisibility() == android.view.View.GONE ? 0 : (int) Math.ceil(labelsSize + TICK_SIZE);
    }

    /** Works out the deltas (when AutoTicks is on), then the ticks, then their labels. */
    protected void updateTicksAndLabels() {
        final IRange range = getVisibleRange();
        if (range == null || !range.getIsDefined() || updatingTicks) return;
        updatingTicks = true;
        try {
            updateTicksAndLabels(range);
        } finally {
            updatingTicks = false;
        }
    }

    private void updateTicksAndLabels(IRange range) {
        if (getAutoTicks()) {
            final IAxisDelta delta = getDeltaCalculator().getDeltaFromRange(range.getMin(), range.getMax(), getMinorsPerMajor(), getMaxAutoTicks());
            majorDeltaProperty.setWeakValue(delta.getMajorDelta());
            minorDeltaProperty.setWeakValue(delta.getMinorDelta());
        }
        if (getTickProvider() != null && getTickProvider().isAttached()) getTickProvider().update();
        if (getLabelProvider() != null && getLabelProvider().isAttached()) getLabelProvider().update();
    }

    @Override
    public void invalidateElement(boolean invalidateLayout) {
        if (!isAttached()) return;
        updateTicksAndLabels();
        if (parentSurface != null && !getIsSuspended()) parentSurface.invalidateElement();
    }

    @Override
    public void updateCore(RenderPassState state) {
        recreateCalculator();
        updateTicksAndLabels();
    }

    @Override
    public void update(IAssetManager2D assetManager, RenderPassState state) {
        updateCore(state);
    }

    /** A plain stand-in: the axis draws nothing. */
    @Override
    public void onDraw(IRenderContext2D renderContext, IAssetManager2D assetManager) {
    }

    /** A plain stand-in: the axis draws nothing. */
    @Override
    public void onDraw(IRenderContext2D renderContext, IAssetManager2D assetManager, com.ixvevio.charting.visuals.rendering.RenderOperationLayers renderOperationLayers) {
    }
    //endregion

    /** Scrolls and zooms a range by pixel amounts through a coordinate calculator. */
    private static final class AxisInteractivityHelper implements IAxisInteractivityHelper {
        private final ICoordinateCalculator calculator;

        AxisInteractivityHelper(ICoordinateCalculator calculator) {
            this.calculator = calculator;
        }

        private double perPixel(IRange range) {
            final int size = calculator.getViewportDimension();
            return size == 0 ? 0 : (range.getMaxAsDouble() - range.getMinAsDouble()) / size;
        }

        @Override
        public void scrollInMinDirection(IRange range, float pixels) {
            range.setMinMaxDouble(range.getMinAsDouble() - pixels * perPixel(range), range.getMaxAsDouble());
        }

        @Override
        public void scrollInMaxDirection(IRange range, float pixels) {
            range.setMinMaxDouble(range.getMinAsDouble(), range.getMaxAsDouble() + pixels * perPixel(range));
        }

        @Override
        public void zoom(IRange range, float minPixel, float maxPixel) {
            final double a = calculator.getDataValue(minPixel);
            final double b = calculator.getDataValue(maxPixel);
            range.setMinMaxDouble(Math.min(a, b), Math.max(a, b));
        }
    }

    /** A text view that shows the cursor label of a value of its axis. */
    private static final class AxisTooltip extends TextView implements IAxisTooltip {
        private final IAxis axis;

        AxisTooltip(AxisBase<?> axis) {
            super(axis.getContext());
            this.axis = axis;
        }

        @Override
        public IAxis getAxis() {
            return axis;
        }

        @Override
        public void update(Comparable dataValue) {
            setText(axis.getLabelProvider() != null ? axis.getLabelProvider().formatCursorLabel(dataValue) : String.valueOf(dataValue));
        }

        @Override
        public void placeInto(IViewContainer container) {
            if (container != null) container.safeAdd(this);
        }

        @Override
        public void removeFrom(IViewContainer container) {
            if (container != null) container.safeRemove(this);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void updateTooltip(Action1 tooltipUpdater) {
            tooltipUpdater.execute(this);
        }

        @Override
        public void applyThemeProvider(IThemeProvider themeProvider) {
        }
    }
}
