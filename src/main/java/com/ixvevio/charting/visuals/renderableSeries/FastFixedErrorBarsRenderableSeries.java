/*
 * Draws error bars where every point gets the same fixed low and high error, rather than per-point
 * error values, with separate low and high pens. internalUpdateRenderPassData copies direction,
 * mode, type and both fixed errors into a FixedErrorBarsRenderPassData. internalUpdate derives the
 * bar width in pixels and stores halfBarExtent in data units. internalDraw hands the current pass
 * data to DrawingHelper.drawErrorBars between beginDraw and endDraw. getXRange and getYRange grow
 * the data ranges along the error direction using the fixed errors, and pad the other axis by
 * halfBarExtent.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.model.dataSeries.IDataSeries;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.visuals.renderableSeries.data.ErrorBarsRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.FixedErrorBarsRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.DefaultFixedErrorBarsSeriesInfoProvider;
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

/**
 * Extends the XY base, so each point carries a single Y value and the error sizes come from
 * errorHighProperty and errorLowProperty.
 */
public class FastFixedErrorBarsRenderableSeries extends XyRenderableSeriesBase {
    // Half of the bar width in data units, used to pad the axis ranges
    public double halfBarExtent;

    public final SmartProperty<PenStyle> strokeLowStyleProperty;
    public final SmartProperty<PenStyle> strokeHighStyleProperty;

    public final SmartProperty<ErrorDirection> errorDirectionProperty;
    public final SmartProperty<ErrorMode> errorModeProperty;
    public final SmartPropertyDouble dataPointWidthProperty;
    public final SmartProperty<ErrorType> errorTypeProperty;
    /**
     * Both fixed errors default to 0.1. In relative mode that is 10% of a value; in absolute mode
     * it is 0.1 data units.
     */
    public final SmartProperty<Double> errorHighProperty;
    public final SmartProperty<Double> errorLowProperty;

    public FastFixedErrorBarsRenderableSeries() {
        this(
                new FixedErrorBarsRenderPassData(),
                new ErrorBarsHitProvider(),
                new NearestHorizontalPointProvider()
        );
    }

    /**
     * Although typed as ErrorBarsRenderPassData, the argument must be a
     * FixedErrorBarsRenderPassData, because internalUpdateRenderPassData casts to that type.
     */
    public FastFixedErrorBarsRenderableSeries(ErrorBarsRenderPassData renderPassData, IHitProvider hitProvider, INearestPointProvider nearestPointProvider) {
        super(renderPassData, hitProvider, nearestPointProvider);

        this.strokeLowStyleProperty = new SmartProperty<PenStyle>(super.strokeStyleProperty, invalidateElementCallback);
        this.strokeHighStyleProperty = new SmartProperty<PenStyle>(super.strokeStyleProperty, invalidateElementCallback);

        this.errorDirectionProperty = new SmartProperty<ErrorDirection>(invalidateElementCallback, ErrorDirection.Vertical);
        this.errorModeProperty = new SmartProperty<ErrorMode>(invalidateElementCallback, ErrorMode.Both);
        this.dataPointWidthProperty = new SmartPropertyDouble(invalidateElementCallback, 0.8d);

        this.errorTypeProperty = new SmartProperty<ErrorType>(invalidateElementCallback, ErrorType.Relative);
        this.errorHighProperty = new SmartProperty<Double>(invalidateElementCallback, 0.1d);
        this.errorLowProperty = new SmartProperty<Double>(invalidateElementCallback, 0.1d);

        setSeriesInfoProvider(new DefaultFixedErrorBarsSeriesInfoProvider());
    }

    /**
     * Absolute mode returns value + error. Relative mode scales |error| by |value|, so 50 with an
     * error of 0.1 gives 55, and -20 with -0.1 gives -22. Using |value| means a negative minimum
     * still moves further down.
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
        // Nothing is drawn, and no pens are created, at zero opacity.
        if (opacity == 0)
            return;

        PenStyle strokeHighStyle = this.getStrokeHighStyle();
        PenStyle strokeLowStyle = this.getStrokeLowStyle();
        // Both styles must be non-null; drawing is skipped only when both are invisible.
        if (strokeHighStyle == null || strokeLowStyle == null || (!strokeHighStyle.isVisible() && !strokeLowStyle.isVisible())) {
            return;
        }

        // Draws from getCurrentRenderPassData and ignores the renderPassData argument.
        ErrorBarsRenderPassData errorBarsRenderPassData = (ErrorBarsRenderPassData) getCurrentRenderPassData();

        IPen2D penHigh = assetManager.createPen(strokeHighStyle, opacity);
        IPen2D penLow = assetManager.createPen(strokeLowStyle, opacity);

        final ISeriesDrawingManager seriesDrawingManager = this.getServices().getService(ISeriesDrawingManager.class);

        // The begin, draw and end calls must stay in this order on the same drawing manager.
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
        // Bar spacing is measured across the error direction: along Y for horizontal bars and
        // along X otherwise. errorDirection here is the value stored by
        // internalUpdateRenderPassData.
        if (errorBarsRenderPassData.errorDirection == ErrorDirection.Horizontal) {
            coordinateCalculator = errorBarsRenderPassData.getYCoordinateCalculator();
            coords = errorBarsRenderPassData.yCoords;
        } else {
            coordinateCalculator = errorBarsRenderPassData.getXCoordinateCalculator();
            coords = errorBarsRenderPassData.xCoords;
        }
        float dataPointSize = DrawingHelper.calculatePointSpacing(coords, coordinateCalculator.getViewportDimension());
        double dataPointWidth = this.getDataPointWidth();
        // For example, a width of 0.8 times 25 px spacing gives 20 px bars.
        errorBarsRenderPassData.dataPointWidthPx = (float) (dataPointWidth * dataPointSize);

        // Half of the full point spacing, in data units. If pixels 0 and 25 map to data 100 and
        // 110, halfBarExtent is 5.
        double dataValue = coordinateCalculator.getDataValue(0f);
        double extent = coordinateCalculator.getDataValue(dataPointSize);
        this.halfBarExtent = Math.abs(dataValue - extent) / 2;
    }

    @Override
    public void internalUpdateRenderPassData(ISeriesRenderPassData renderPassData, IDataSeries<?, ?> currentDataSeries, ResamplingMode resamplingMode, IPointResamplerFactory pointResamplerFactory) throws Exception {
        // The base fill runs first. The fixed errors and settings are then copied from the
        // properties, so a change takes effect at the next pass.
        super.internalUpdateRenderPassData(renderPassData, currentDataSeries, resamplingMode, pointResamplerFactory);
        FixedErrorBarsRenderPassData errorBarsRenderPassData = (FixedErrorBarsRenderPassData) getCurrentRenderPassData();
        errorBarsRenderPassData.errorMode = getErrorMode();
        errorBarsRenderPassData.errorDirection = getErrorDirection();
        errorBarsRenderPassData.errorType = getErrorType();
        errorBarsRenderPassData.errorHigh = getErrorHigh();
        errorBarsRenderPassData.errorLow = getErrorLow();
    }

    @Override
    public IRange getXRange() {
        IRange columnsXRange = super.getXRange();
        double xMin, xMax;
        // Horizontal bars extend the X range by the fixed errors. An X range of [0, 100] with low
        // and high of 0.1 becomes [0, 110] in relative mode, because 0 scaled by 0.1 adds nothing.
        if (getErrorDirection() == ErrorDirection.Horizontal) {
            double lowError = getErrorLow();
            double highError = getErrorHigh();
            xMin = offsetByError(columnsXRange.getMinAsDouble(), -lowError);
            xMax = offsetByError(columnsXRange.getMaxAsDouble(), highError);
        } else {
            // Vertical bars only need half a bar width of padding on each side in X.
            xMin = columnsXRange.getMinAsDouble() - halfBarExtent;
            xMax = columnsXRange.getMaxAsDouble() + halfBarExtent;
        }
        columnsXRange.setMinMaxDouble(xMin, xMax);
        return columnsXRange;
    }

    @Override
    public IRange getYRange(ICoordinateCalculator xSourceCalculator, boolean hasSeriesValues) {
        IRange dataSeriesYRange = getDataSeries().getWindowedYRange(xSourceCalculator, hasSeriesValues);
        double yMin, yMax;
        // Vertical bars extend the Y range by the fixed errors. A windowed range of [2, 50] with
        // 0.1 relative errors becomes [1.8, 55].
        if (getErrorDirection() == ErrorDirection.Vertical) {
            double lowError = getErrorLow();
            double highError = getErrorHigh();
            yMin = offsetByError(dataSeriesYRange.getMinAsDouble(), -lowError);
            yMax = offsetByError(dataSeriesYRange.getMaxAsDouble(), highError);
        } else {
            // Horizontal bars pad Y by halfBarExtent, which internalUpdate measured with the Y
            // calculator in that case.
            yMin = dataSeriesYRange.getMinAsDouble() - halfBarExtent;
            yMax = dataSeriesYRange.getMaxAsDouble() + halfBarExtent;
        }
        // The windowed range object is changed in place and returned.
        dataSeriesYRange.setMinMaxDouble(yMin, yMax);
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

    public final double getDataPointWidth() {
        return this.dataPointWidthProperty.getValue();
    }

    public final void setDataPointWidth(double value) {
        this.dataPointWidthProperty.setStrongValue(value);
    }

    public final double getErrorHigh() {
        return this.errorHighProperty.getValue();
    }

    public final void setErrorHigh(double value) {
        this.errorHighProperty.setStrongValue(value);
    }

    public final double getErrorLow() {
        return this.errorLowProperty.getValue();
    }

    public final void setErrorLow(double value) {
        this.errorLowProperty.setStrongValue(value);
    }
}
