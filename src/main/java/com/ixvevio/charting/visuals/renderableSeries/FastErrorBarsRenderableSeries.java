/*
 * Draws error bars from the low and high values held in the render pass data, using separate pens
 * for the low and high strokes, and widens the axis ranges so the bars stay in view. After the
 * base class fills the pass data, internalUpdateRenderPassData copies the direction, mode and type
 * settings into it. internalUpdate then reads the direction back from the pass data and derives
 * the bar width in pixels. It also stores halfBarExtent, which getXRange and getYRange add as
 * padding. internalDraw passes the pass data and both pens to DrawingHelper.drawErrorBars between
 * beginDraw and endDraw.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.model.dataSeries.IDataSeries;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.visuals.renderableSeries.data.ErrorBarsRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.DefaultErrorBarsSeriesInfoProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.ErrorBarsHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.IHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.INearestPointProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.NearestHorizontalPointProvider;
import com.ixvevio.charting.visuals.rendering.RenderPassState;
import com.ixvevio.core.framework.SmartProperty;
import com.ixvevio.core.framework.SmartPropertyDouble;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.data.model.IRange;
import com.ixvevio.data.numerics.ResamplingMode;
import com.ixvevio.data.numerics.pointresamplers.IPointResamplerFactory;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IPen2D;
import com.ixvevio.drawing.common.IRenderContext2D;
import com.ixvevio.drawing.common.PenStyle;

public class FastErrorBarsRenderableSeries extends HlRenderableSeriesBase {
    // Half of the bar width in data units, used to pad the axis ranges
    public double halfBarExtent;

    /**
     * Both stroke properties are built from the base strokeStyleProperty and share the
     * invalidation callback used by every other property here.
     */
    public final SmartProperty<PenStyle> strokeLowStyleProperty;
    public final SmartProperty<PenStyle> strokeHighStyleProperty;

    public final SmartProperty<ErrorDirection> errorDirectionProperty;
    public final SmartProperty<ErrorMode> errorModeProperty;
    public final SmartProperty<ErrorType> errorTypeProperty;
    public final SmartPropertyDouble dataPointWidthProperty;

    public FastErrorBarsRenderableSeries() {
        this(
                new ErrorBarsRenderPassData(),
                new ErrorBarsHitProvider(),
                new NearestHorizontalPointProvider()
        );
    }

    public FastErrorBarsRenderableSeries(ErrorBarsRenderPassData renderPassData, IHitProvider hitProvider, INearestPointProvider nearestPointProvider) {
        super(renderPassData, hitProvider, nearestPointProvider);

        this.strokeLowStyleProperty = new SmartProperty<PenStyle>(super.strokeStyleProperty, invalidateElementCallback);
        this.strokeHighStyleProperty = new SmartProperty<PenStyle>(super.strokeStyleProperty, invalidateElementCallback);

        // Defaults are vertical bars, Both mode, relative errors and a width of 0.8 of the point
        // spacing.
        this.errorDirectionProperty = new SmartProperty<ErrorDirection>(invalidateElementCallback, ErrorDirection.Vertical);
        this.errorModeProperty = new SmartProperty<ErrorMode>(invalidateElementCallback, ErrorMode.Both);
        this.errorTypeProperty = new SmartProperty<ErrorType>(invalidateElementCallback, ErrorType.Relative);
        this.dataPointWidthProperty = new SmartPropertyDouble(invalidateElementCallback, 0.8d);

        setSeriesInfoProvider(new DefaultErrorBarsSeriesInfoProvider());
    }

    /**
     * Moves value by error in error's direction. In absolute mode the result is value + error. In
     * relative mode error is a fraction of |value|: value 10 with error -0.1 gives 10 - 0.1*10 =
     * 9. Taking |value| keeps the offset pointing away from the data for negative values too: -20
     * with -0.1 gives -22. Zero error, or zero value in relative mode, returns value unchanged.
     */
    private double offsetByError(double value, double error) {
        boolean isRelative = getErrorType() == ErrorType.Relative;
        double errorPlVal = Math.abs(error);
        if (isRelative) {
            errorPlVal *= Math.abs(value);
        }
        return value + Math.signum(error) * errorPlVal;
    }

    @Override
    public void internalDraw(IRenderContext2D renderContext, IAssetManager2D assetManager, ISeriesRenderPassData renderPassData) {
        float opacity = this.getOpacity();
        // Fully transparent series are skipped before any pen is created.
        if (opacity == 0)
            return;

        PenStyle strokeHighStyle = this.getStrokeHighStyle();
        PenStyle strokeLowStyle = this.getStrokeLowStyle();
        // Drawing goes ahead if at least one stroke is visible, but both styles must be non-null
        // because both pens are always created.
        if (strokeHighStyle == null || strokeLowStyle == null || (!strokeHighStyle.isVisible() && !strokeLowStyle.isVisible())) {
            return;
        }

        // The pass data must be an ErrorBarsRenderPassData, otherwise this cast throws
        // ClassCastException.
        ErrorBarsRenderPassData errorBarsRenderPassData = (ErrorBarsRenderPassData) renderPassData;

        IPen2D penHigh = assetManager.createPen(strokeHighStyle, opacity);
        IPen2D penLow = assetManager.createPen(strokeLowStyle, opacity);

        final ISeriesDrawingManager seriesDrawingManager = this.getServices().getService(ISeriesDrawingManager.class);

        // drawErrorBars must run between beginDraw and endDraw on the same drawing manager.
        seriesDrawingManager.beginDraw(renderContext, errorBarsRenderPassData);
        DrawingHelper.drawErrorBars(errorBarsRenderPassData, seriesDrawingManager, penLow, penHigh);
        seriesDrawingManager.endDraw();
    }

    @Override
    public void internalUpdate(IAssetManager2D assetManager, RenderPassState renderPassState) {
        if (paletteProvider != null)
            paletteProvider.update();

        ErrorBarsRenderPassData errorBarsRenderPassData = (ErrorBarsRenderPassData) getCurrentRenderPassData();
        ICoordinateCalculator coordinateCalculator;
        FloatValues coords;
        // Horizontal bars are spaced along the Y axis, so the spacing is measured with the Y
        // calculator and Y coordinates. This relies on internalUpdateRenderPassData having already
        // stored errorDirection.
        if (errorBarsRenderPassData.errorDirection == ErrorDirection.Horizontal) {
            coordinateCalculator = errorBarsRenderPassData.getYCoordinateCalculator();
            coords = errorBarsRenderPassData.yCoords;
        } else {
            coordinateCalculator = errorBarsRenderPassData.getXCoordinateCalculator();
            coords = errorBarsRenderPassData.xCoords;
        }
        float dataPointSize = DrawingHelper.calculatePointSpacing(coords, coordinateCalculator.getViewportDimension());
        double dataPointWidth = this.getDataPointWidth();
        // The bar width is dataPointWidth times the pixel spacing between points. For example, 0.8
        // * 20 px gives 16 px.
        errorBarsRenderPassData.dataPointWidthPx = (float) (dataPointWidth * dataPointSize);

        // Converts pixel 0 and pixel dataPointSize to data values, and halves their difference. If
        // 20 px spans 5 data units, halfBarExtent is 2.5. The full spacing is used here, not
        // dataPointWidthPx.
        double dataValue = coordinateCalculator.getDataValue(0f);
        double extent = coordinateCalculator.getDataValue(dataPointSize);
        this.halfBarExtent = Math.abs(dataValue - extent) / 2;
    }

    @Override
    public void internalUpdateRenderPassData(ISeriesRenderPassData renderPassData, IDataSeries<?, ?> currentDataSeries, ResamplingMode resamplingMode, IPointResamplerFactory pointResamplerFactory) throws Exception {
        // The base class fills coordinates and values first. The error settings are copied
        // afterwards so that draw and update read the values current for this pass.
        super.internalUpdateRenderPassData(renderPassData, currentDataSeries, resamplingMode, pointResamplerFactory);
        ErrorBarsRenderPassData errorBarsRenderPassData = (ErrorBarsRenderPassData) getCurrentRenderPassData();
        errorBarsRenderPassData.errorMode = getErrorMode();
        errorBarsRenderPassData.errorDirection = getErrorDirection();
        errorBarsRenderPassData.errorType = getErrorType();
    }

    @Override
    public IRange getXRange() {
        IRange columnsXRange = super.getXRange();
        double xMin, xMax;
        if (getErrorDirection() == ErrorDirection.Horizontal) {
            ErrorBarsRenderPassData errorBarsRenderPassData = (ErrorBarsRenderPassData) getCurrentRenderPassData();
            // Low error comes from the first point and high error from the last, so at least one
            // point must be in the pass data.
            double lowError = errorBarsRenderPassData.lowValues.get(0);
            double highError = errorBarsRenderPassData.highValues.get(errorBarsRenderPassData.pointsCount() - 1);
            // Low error is negated so the minimum moves down. A min of 10 with a low error of 0.1
            // becomes 9 in relative mode and 9.9 in absolute mode.
            xMin = offsetByError(columnsXRange.getMinAsDouble(), -lowError);
            xMax = offsetByError(columnsXRange.getMaxAsDouble(), highError);
        } else {
            // Vertical bars only need room for half a bar width on each side of the outermost X
            // values.
            xMin = columnsXRange.getMinAsDouble() - halfBarExtent;
            xMax = columnsXRange.getMaxAsDouble() + halfBarExtent;
        }
        // The range object returned by super.getXRange is changed in place and returned.
        columnsXRange.setMinMaxDouble(xMin, xMax);
        return columnsXRange;
    }

    @Override
    public IRange getYRange(ICoordinateCalculator xSourceCalculator, boolean hasSeriesValues) {
        IRange dataSeriesYRange = getDataSeries().getWindowedYRange(xSourceCalculator, hasSeriesValues);
        // Vertical bars leave the Y range as the windowed data range. Any other direction pads it
        // by halfBarExtent, which internalUpdate measured on the Y axis for horizontal bars.
        if (getErrorDirection() != ErrorDirection.Vertical) {
            dataSeriesYRange.setMinMaxDouble(
                    dataSeriesYRange.getMinAsDouble() - halfBarExtent,
                    dataSeriesYRange.getMaxAsDouble() + halfBarExtent
            );
        }
        return dataSeriesYRange;
    }

    public final PenStyle getStrokeLowStyle() {
        return this.strokeLowStyleProperty.getValue();
    }

    public final void setStrokeLowStyle(PenStyle value) {
        this.strokeLowStyleProperty.setStrongValue(value);
    }

    public final PenStyle getStrokeHighStyle() {
        return this.strokeHighStyleProperty.getValue();
    }

    public final void setStrokeHighStyle(PenStyle value) {
        this.strokeHighStyleProperty.setStrongValue(value);
    }

    public final ErrorDirection getErrorDirection() {
        return this.errorDirectionProperty.getValue();
    }

    public final void setErrorDirection(ErrorDirection value) {
        this.errorDirectionProperty.setStrongValue(value);
    }

    public final ErrorMode getErrorMode() {
        return this.errorModeProperty.getValue();
    }

    public final void setErrorMode(ErrorMode value) {
        this.errorModeProperty.setStrongValue(value);
    }

    public final ErrorType getErrorType() {
        return this.errorTypeProperty.getValue();
    }

    public final void setErrorType(ErrorType value) {
        this.errorTypeProperty.setStrongValue(value);
    }

    /**
     * A fraction of the pixel spacing between points, used in internalUpdate to size each bar.
     */
    public final double getDataPointWidth() {
        return this.dataPointWidthProperty.getValue();
    }

    public final void setDataPointWidth(double value) {
        this.dataPointWidthProperty.setStrongValue(value);
    }
}
