// Stand-in for the chart library's BaseRenderableSeries, which is not served: written from its
// callers (the library's own files and the app), with only the members they use. Keeps a series'
// data series, axes, styles and listeners, and on each update pass fills its render pass data from
// the data series (values, indexes and pixel coordinates). Drawing is left to the subclasses.
package com.ixvevio.charting.visuals.renderableSeries;

import android.content.Context;

import com.ixvevio.charting.model.dataSeries.IDataSeries;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.utility.IReadWriteLock;
import com.ixvevio.charting.utility.ReadWriteLock;
import com.ixvevio.charting.visuals.IIxveVioSurface;
import com.ixvevio.charting.visuals.animations.IRenderPassDataTransformation;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.pointmarkers.IPointMarker;
import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.XSeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.HitTestInfo;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.IHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.INearestPointProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.ISeriesInfoProvider;
import com.ixvevio.charting.visuals.renderableSeries.paletteProviders.IPaletteProvider;
import com.ixvevio.charting.visuals.rendering.RenderPassState;
import com.ixvevio.core.AttachableServiceContainer;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.common.Size;
import com.ixvevio.core.framework.IUpdateSuspender;
import com.ixvevio.core.framework.SmartProperty;
import com.ixvevio.core.framework.SmartPropertyBoolean;
import com.ixvevio.core.framework.SmartPropertyFloat;
import com.ixvevio.core.framework.UpdateSuspender;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.core.utility.IxveVioDebugLogger;
import com.ixvevio.data.model.IRange;
import com.ixvevio.data.numerics.ResamplingMode;
import com.ixvevio.data.numerics.pointresamplers.IPointResamplerFactory;
import com.ixvevio.data.numerics.pointresamplers.PointResamplerUtil;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IRenderContext2D;
import com.ixvevio.drawing.common.PenStyle;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRenderableSeries implements IRenderableSeries {
    public static final String DEFAULT_AXIS_ID = "DefaultAxisId";

    public final AttachableServiceContainer services = new AttachableServiceContainer();
    public final InvalidateElementCallback invalidateElementCallback = new InvalidateElementCallback(this);
    public final SmartProperty<PenStyle> strokeStyleProperty = new SmartProperty<>(invalidateElementCallback);
    public final SmartProperty<ResamplingMode> resamplingModeProperty = new SmartProperty<>(invalidateElementCallback, ResamplingMode.Auto);
    public final SmartProperty<String> xAxisIdProperty = new SmartProperty<>(invalidateElementCallback, DEFAULT_AXIS_ID);
    public final SmartProperty<String> yAxisIdProperty = new SmartProperty<>(invalidateElementCallback, DEFAULT_AXIS_ID);
    public final SmartPropertyBoolean isVisibleProperty = new SmartPropertyBoolean(invalidateElementCallback, true);
    public final SmartPropertyBoolean isSelectedProperty = new SmartPropertyBoolean(invalidateElementCallback, false);
    public final SmartPropertyFloat opacityProperty = new SmartPropertyFloat(invalidateElementCallback, 1f);
    public final SmartProperty<LineDrawMode> drawNaNAsProperty = new SmartProperty<>(invalidateElementCallback, LineDrawMode.Gaps);

    protected final ISeriesRenderPassData renderPassData;
    protected final IHitProvider hitProvider;
    protected final INearestPointProvider nearestPointProvider;
    private final IReadWriteLock renderPassDataLock = new ReadWriteLock();
    private final IReadWriteLock emptyDataSeriesLock = new ReadWriteLock();
    private final List<RenderableSeriesChangeListener> visibleChangeListeners = new ArrayList<>();
    private final List<RenderableSeriesChangeListener> selectedChangeListeners = new ArrayList<>();

    public IPaletteProvider paletteProvider;
    public ISeriesInfoProvider seriesInfoProvider;
    protected IDataSeries dataSeries;
    protected IIxveVioSurface parentSurface;
    protected IAxis xAxis;
    protected IAxis yAxis;
    private IPointMarker pointMarker;
    private ISeriesStyle selectedSeriesStyle;
    private IRenderPassDataTransformation renderPassDataTransformation;
    private boolean updateRequired = true;

    protected BaseRenderableSeries(ISeriesRenderPassData renderPassData, IHitProvider hitProvider, INearestPointProvider nearestPointProvider) {
        this.renderPassData = renderPassData;
        this.hitProvider = hitProvider;
        this.nearestPointProvider = nearestPointProvider;
        services.registerService(IRenderableSeries.class, this);
    }

    /** Whether the data series is one this series can draw. */
    public boolean isOfValidType(IDataSeries dataSeries) {
        return true;
    }

    /** Fills the render pass data from the data series for the axes' current ranges. */
    public abstract void internalUpdateRenderPassData(ISeriesRenderPassData renderPassData, IDataSeries<?, ?> dataSeries, ResamplingMode resamplingMode, IPointResamplerFactory pointResamplerFactory) throws Exception;

    public abstract void internalDraw(IRenderContext2D renderContext, IAssetManager2D assetManager, ISeriesRenderPassData renderPassData);

    public void internalUpdate(IAssetManager2D assetManager, RenderPassState renderPassState) {
    }

    public void disposeCachedData() {
    }

    //region attach
    @Override
    public void attachTo(IServiceContainer parentServices) {
        services.attachTo(parentServices);
        parentSurface = parentServices.getService(IIxveVioSurface.class);
        RenderableSeriesInfoHelper.attachSeriesInfoProvider(this, seriesInfoProvider);
        if (hitProvider != null) hitProvider.attachTo(services);
        if (nearestPointProvider != null) nearestPointProvider.attachTo(services);
        if (pointMarker != null) pointMarker.attachTo(services);
        if (paletteProvider != null) paletteProvider.attachTo(services);
    }

    @Override
    public void detach() {
        if (paletteProvider != null && paletteProvider.isAttached()) paletteProvider.detach();
        if (pointMarker != null && pointMarker.isAttached()) pointMarker.detach();
        if (nearestPointProvider != null && nearestPointProvider.isAttached()) nearestPointProvider.detach();
        if (hitProvider != null && hitProvider.isAttached()) hitProvider.detach();
        RenderableSeriesInfoHelper.detachSeriesInfoProvider(this, seriesInfoProvider);
        parentSurface = null;
        services.detach();
    }

    @Override
    public final boolean isAttached() {
        return services.isAttached();
    }

    @Override
    public final IServiceContainer getServices() {
        return services;
    }

    @Override
    public final IIxveVioSurface getParentSurface() {
        return parentSurface;
    }

    @Override
    public final Context getContext() {
        return parentSurface != null ? parentSurface.getContext() : null;
    }
    //endregion

    //region data
    @Override
    public IDataSeries getDataSeries() {
        return dataSeries;
    }

    @Override
    public void setDataSeries(IDataSeries dataSeries) {
        if (this.dataSeries instanceof com.ixvevio.charting.model.dataSeries.DataSeries) {
            ((com.ixvevio.charting.model.dataSeries.DataSeries) this.dataSeries).removeDependent(this);
        }
        this.dataSeries = dataSeries;
        if (dataSeries instanceof com.ixvevio.charting.model.dataSeries.DataSeries) {
            ((com.ixvevio.charting.model.dataSeries.DataSeries) dataSeries).addDependent(this);
        }
        updateRequired = true;
        invalidateElement();
    }

    @Override
    public boolean hasDataSeries() {
        return dataSeries != null;
    }

    @Override
    public final IReadWriteLock getDataSeriesLock() {
        return dataSeries != null ? dataSeries.getLock() : emptyDataSeriesLock;
    }

    @Override
    public final IReadWriteLock getRenderPassDataLock() {
        return renderPassDataLock;
    }

    @Override
    public final ISeriesRenderPassData getCurrentRenderPassData() {
        return renderPassData;
    }

    @Override
    public final IRenderPassDataTransformation getRenderPassDataTransformation() {
        return renderPassDataTransformation;
    }

    @Override
    public final void setRenderPassDataTransformation(IRenderPassDataTransformation renderPassDataTransformation) {
        this.renderPassDataTransformation = renderPassDataTransformation;
        invalidateElement();
    }

    @Override
    public IRange getXRange() {
        return dataSeries != null ? dataSeries.getXRange() : null;
    }

    @Override
    public IRange getYRange(ICoordinateCalculator xCoordinateCalculator, boolean getPositiveRange) {
        return dataSeries != null ? dataSeries.getWindowedYRange(xCoordinateCalculator, getPositiveRange) : null;
    }

    public boolean isUpdateOfRenderPassDataRequired(ICoordinateCalculator xCoordCalculator, ICoordinateCalculator yCoordCalculator, Size renderableSeriesSizeHint) {
        return updateRequired || renderPassData.getXCoordinateCalculator() != xCoordCalculator || renderPassData.getYCoordinateCalculator() != yCoordCalculator;
    }
    //endregion

    //region axes
    @Override
    public String getXAxisId() {
        return xAxisIdProperty.getValue();
    }

    @Override
    public void setXAxisId(String xAxisId) {
        xAxisIdProperty.setStrongValue(xAxisId);
    }

    @Override
    public String getYAxisId() {
        return yAxisIdProperty.getValue();
    }

    @Override
    public void setYAxisId(String yAxisId) {
        yAxisIdProperty.setStrongValue(yAxisId);
    }

    @Override
    public IAxis getXAxis() {
        return xAxis;
    }

    @Override
    public IAxis getYAxis() {
        return yAxis;
    }
    //endregion

    //region styles and state
    @Override
    public ResamplingMode getResamplingMode() {
        return resamplingModeProperty.getValue();
    }

    @Override
    public void setResamplingMode(ResamplingMode resamplingMode) {
        resamplingModeProperty.setStrongValue(resamplingMode);
    }

    @Override
    public PenStyle getStrokeStyle() {
        return strokeStyleProperty.getValue();
    }

    @Override
    public void setStrokeStyle(PenStyle strokeStyle) {
        strokeStyleProperty.setStrongValue(strokeStyle);
    }

    @Override
    public int getSeriesColor() {
        final PenStyle strokeStyle = getStrokeStyle();
        return strokeStyle != null ? strokeStyle.getColor() : 0;
    }

    @Override
    public float getOpacity() {
        return opacityProperty.getValue();
    }

    @Override
    public void setOpacity(float opacity) {
        opacityProperty.setStrongValue(opacity);
    }

    public final LineDrawMode getDrawNaNAs() {
        return drawNaNAsProperty.getValue();
    }

    public final void setDrawNaNAs(LineDrawMode drawNaNAs) {
        drawNaNAsProperty.setStrongValue(drawNaNAs);
    }

    @Override
    public boolean getIsVisible() {
        return isVisibleProperty.getValue();
    }

    @Override
    public void setIsVisible(boolean isVisible) {
        if (getIsVisible() == isVisible) return;
        isVisibleProperty.setStrongValue(isVisible);
        notify(visibleChangeListeners);
    }

    @Override
    public boolean getIsSelected() {
        return isSelectedProperty.getValue();
    }

    @Override
    public void setIsSelected(boolean isSelected) {
        if (getIsSelected() == isSelected) return;
        isSelectedProperty.setStrongValue(isSelected);
        notify(selectedChangeListeners);
    }

    private void notify(List<RenderableSeriesChangeListener> listeners) {
        for (RenderableSeriesChangeListener listener : new ArrayList<>(listeners)) listener.onRenderableSeriesChanged(this);
    }

    @Override
    public final void addIsVisibleChangeListener(RenderableSeriesChangeListener listener) {
        if (!visibleChangeListeners.contains(listener)) visibleChangeListeners.add(listener);
    }

    @Override
    public final void removeIsVisibleChangeListener(RenderableSeriesChangeListener listener) {
        visibleChangeListeners.remove(listener);
    }

    @Override
    public final void addIsSelectedChangeListener(RenderableSeriesChangeListener listener) {
        if (!selectedChangeListeners.contains(listener)) selectedChangeListeners.add(listener);
    }

    @Override
    public final void removeIsSelectedChangeListener(RenderableSeriesChangeListener listener) {
        selectedChangeListeners.remove(listener);
    }

    @Override
    public ISeriesInfoProvider getSeriesInfoProvider() {
        return seriesInfoProvider;
    }

    @Override
    public void setSeriesInfoProvider(ISeriesInfoProvider seriesInfoProvider) {
        if (this.seriesInfoProvider == seriesInfoProvider) return;
        RenderableSeriesInfoHelper.detachSeriesInfoProvider(this, this.seriesInfoProvider);
        this.seriesInfoProvider = seriesInfoProvider;
        RenderableSeriesInfoHelper.attachSeriesInfoProvider(this, seriesInfoProvider);
    }

    @Override
    public IPaletteProvider getPaletteProvider() {
        return paletteProvider;
    }

    @Override
    public void setPaletteProvider(IPaletteProvider paletteProvider) {
        if (this.paletteProvider != null && this.paletteProvider.isAttached()) this.paletteProvider.detach();
        this.paletteProvider = paletteProvider;
        if (paletteProvider != null && isAttached()) paletteProvider.attachTo(services);
        invalidateElement();
    }

    @Override
    public ISeriesStyle getSelectedSeriesStyle() {
        return selectedSeriesStyle;
    }

    @Override
    public void setSelectedSeriesStyle(ISeriesStyle selectedSeriesStyle) {
        this.selectedSeriesStyle = selectedSeriesStyle;
        invalidateElement();
    }

    @Override
    public IPointMarker getPointMarker() {
        return pointMarker;
    }

    @Override
    public void setPointMarker(IPointMarker pointMarker) {
        if (this.pointMarker != null && this.pointMarker.isAttached()) this.pointMarker.detach();
        this.pointMarker = pointMarker;
        if (pointMarker != null && isAttached()) pointMarker.attachTo(services);
        invalidateElement();
    }

    @Override
    public void applyThemeProvider(IThemeProvider themeProvider) {
    }
    //endregion

    //region updates
    @Override
    public final IUpdateSuspender suspendUpdates() {
        return new UpdateSuspender(this);
    }

    @Override
    public final boolean getIsSuspended() {
        return UpdateSuspender.getIsSuspended(this);
    }

    @Override
    public void resumeUpdates(IUpdateSuspender suspender) {
        invalidateElement();
    }

    @Override
    public void decrementSuspend() {
    }

    @Override
    public void invalidateElement() {
        if (getIsSuspended()) return;
        if (parentSurface != null) parentSurface.invalidateElement();
    }

    @Override
    public boolean isValidForUpdate() {
        return getIsVisible() && dataSeries != null && isOfValidType(dataSeries);
    }

    @Override
    public boolean isValidForDrawing() {
        return isValidForUpdate() && renderPassData.isValid();
    }

    /** Fills the render pass data for the axes' current coordinate calculators. */
    @Override
    public void updateRenderPassData(IAxis xAxis, IAxis yAxis, RenderPassState renderPassState) {
        this.xAxis = xAxis;
        this.yAxis = yAxis;
        if (!isValidForUpdate()) return;
        final ICoordinateCalculator xCalculator = xAxis.getCurrentCoordinateCalculator();
        final ICoordinateCalculator yCalculator = yAxis.getCurrentCoordinateCalculator();
        if (xCalculator == null || yCalculator == null) return;
        final IReadWriteLock lock = getRenderPassDataLock();
        lock.writeLock();
        try {
            renderPassData.setCoordinateCalculators(xCalculator, yCalculator);
            renderPassData.onBeginDataUpdate();
            if (renderPassData instanceof XSeriesRenderPassData) {
                dataSeries.getIndicesXRange(((XSeriesRenderPassData) renderPassData).xPointRange, xCalculator);
            }
            internalUpdateRenderPassData(renderPassData, dataSeries, getResamplingMode(), getPointResamplerFactory());
            renderPassData.onEndDataUpdate();
            updateRequired = false;
        } catch (Exception e) {
            IxveVioDebugLogger.instance.handleException(e);
        } finally {
            lock.writeUnlock();
        }
    }

    protected IPointResamplerFactory getPointResamplerFactory() {
        final IPointResamplerFactory factory = services.isAttached() ? services.getService(IPointResamplerFactory.class) : null;
        return factory != null ? factory : PointResamplerUtil.DEFAULT_FACTORY;
    }

    @Override
    public void update(IAssetManager2D assetManager, RenderPassState renderPassState) {
        if (!isValidForUpdate()) return;
        internalUpdate(assetManager, renderPassState);
    }

    @Override
    public void onDraw(IRenderContext2D renderContext, IAssetManager2D assetManager) {
        if (!isValidForDrawing()) return;
        internalDraw(renderContext, assetManager, renderPassData);
    }

    @Override
    public void onRenderSurfaceChanged() {
        disposeCachedData();
    }

    /** A plain stand-in: point markers are not drawn. */
    protected void drawPointMarkers(IRenderContext2D renderContext, IAssetManager2D assetManager, FloatValues xCoords, FloatValues yCoords) {
    }
    //endregion

    //region hit test
    @Override
    public void hitTest(HitTestInfo outHitTestInfo, float x, float y) {
        hitTest(outHitTestInfo, x, y, 10f);
    }

    @Override
    public void hitTest(HitTestInfo outHitTestInfo, float x, float y, float hitTestPrecision) {
        outHitTestInfo.clear();
        if (!isValidForDrawing() || hitProvider == null) return;
        hitProvider.hitTest(outHitTestInfo, x, y, hitTestPrecision, renderPassData);
        if (outHitTestInfo.isHit) outHitTestInfo.hitRenderableSeries = this;
    }

    @Override
    public void verticalSliceHitTest(HitTestInfo outHitTestInfo, float x, float y) {
        outHitTestInfo.clear();
        if (!isValidForDrawing() || nearestPointProvider == null) return;
        nearestPointProvider.findNearestPoint(outHitTestInfo, x, y, renderPassData);
        if (outHitTestInfo.isHit) outHitTestInfo.hitRenderableSeries = this;
    }
    //endregion
}
