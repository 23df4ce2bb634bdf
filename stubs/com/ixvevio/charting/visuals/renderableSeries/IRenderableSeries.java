// Stand-in for the chart library's IRenderableSeries, which is not served: written from its callers
// (the library's own files and the app), with only the members they use. A series drawn on a chart
// surface from a data series.
package com.ixvevio.charting.visuals.renderableSeries;

import android.content.Context;

import com.ixvevio.charting.model.dataSeries.IDataSeries;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.themes.IThemeable;
import com.ixvevio.charting.utility.IReadWriteLock;
import com.ixvevio.charting.visuals.IIxveVioSurfaceProvider;
import com.ixvevio.charting.visuals.animations.IRenderPassDataTransformation;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.pointmarkers.IPointMarker;
import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.HitTestInfo;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.ISeriesInfoProvider;
import com.ixvevio.charting.visuals.renderableSeries.paletteProviders.IPaletteProvider;
import com.ixvevio.charting.visuals.rendering.IUpdatable;
import com.ixvevio.charting.visuals.rendering.RenderPassState;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.IAttachable;
import com.ixvevio.core.framework.IInvalidatableElement;
import com.ixvevio.core.framework.ISuspendable;
import com.ixvevio.data.model.IRange;
import com.ixvevio.data.numerics.ResamplingMode;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IDrawable;
import com.ixvevio.drawing.common.IRenderContext2D;
import com.ixvevio.drawing.common.PenStyle;

public interface IRenderableSeries extends IRenderableSeriesBase, IAttachable, ISuspendable, IInvalidatableElement, IThemeable, IUpdatable, IDrawable, IIxveVioSurfaceProvider {
    Context getContext();

    IServiceContainer getServices();

    IDataSeries getDataSeries();

    void setDataSeries(IDataSeries dataSeries);

    boolean hasDataSeries();

    IReadWriteLock getDataSeriesLock();

    IReadWriteLock getRenderPassDataLock();

    ISeriesRenderPassData getCurrentRenderPassData();

    IRenderPassDataTransformation getRenderPassDataTransformation();

    void setRenderPassDataTransformation(IRenderPassDataTransformation renderPassDataTransformation);

    String getXAxisId();

    void setXAxisId(String xAxisId);

    String getYAxisId();

    void setYAxisId(String yAxisId);

    IAxis getXAxis();

    IAxis getYAxis();

    /** The X range of the series' data. */
    IRange getXRange();

    /** The Y range of the series' data inside the X range of the calculator. */
    IRange getYRange(ICoordinateCalculator xCoordinateCalculator, boolean getPositiveRange);

    ResamplingMode getResamplingMode();

    void setResamplingMode(ResamplingMode resamplingMode);

    int getSeriesColor();

    boolean getIsSelected();

    void setIsSelected(boolean isSelected);

    boolean getIsVisible();

    void setIsVisible(boolean isVisible);

    void addIsVisibleChangeListener(RenderableSeriesChangeListener listener);

    void removeIsVisibleChangeListener(RenderableSeriesChangeListener listener);

    void addIsSelectedChangeListener(RenderableSeriesChangeListener listener);

    void removeIsSelectedChangeListener(RenderableSeriesChangeListener listener);

    ISeriesInfoProvider getSeriesInfoProvider();

    void setSeriesInfoProvider(ISeriesInfoProvider seriesInfoProvider);

    IPaletteProvider getPaletteProvider();

    void setPaletteProvider(IPaletteProvider paletteProvider);

    ISeriesStyle getSelectedSeriesStyle();

    void setSelectedSeriesStyle(ISeriesStyle selectedSeriesStyle);

    PenStyle getStrokeStyle();

    void setStrokeStyle(PenStyle strokeStyle);

    IPointMarker getPointMarker();

    void setPointMarker(IPointMarker pointMarker);

    float getOpacity();

    void setOpacity(float opacity);

    void updateRenderPassData(IAxis xAxis, IAxis yAxis, RenderPassState renderPassState);

    boolean isValidForUpdate();

    boolean isValidForDrawing();

    void onRenderSurfaceChanged();

    void hitTest(HitTestInfo outHitTestInfo, float x, float y);

    void hitTest(HitTestInfo outHitTestInfo, float x, float y, float hitTestPrecision);

    void verticalSliceHitTest(HitTestInfo outHitTestInfo, float x, float y);

}
