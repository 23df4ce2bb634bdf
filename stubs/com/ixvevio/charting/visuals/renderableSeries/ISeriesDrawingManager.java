// Stand-in for the chart library's ISeriesDrawingManager, which is not served: written from its callers
// (the library's own files and the app), with only the members they use. Draws a series' points
// through drawing contexts; no implementation is registered, since the stand-in surface draws
// no series.
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.visuals.renderableSeries.paletteProviders.IFillPaletteProvider;
import com.ixvevio.drawing.common.IDrawingContext;
import com.ixvevio.drawing.common.IRenderContext2D;

public interface ISeriesDrawingManager {
    void beginDraw(IRenderContext2D renderContext2D, Object value);
    void endDraw();
    Object iterateBubbles(IDrawingContext drawingContext, BubbleTextureProvider bubbleTextureProvider, Object value, Object value2, Object value3);
    Object iterateBubbles(IDrawingContext drawingContext, IDynamicPathColorProvider dynamicPathColorProvider, Object value, Object value2, Object value3, IFillPaletteProvider fillPaletteProvider);

    void iterateColumns(com.ixvevio.drawing.common.IDrawingContext arg0, com.ixvevio.charting.visuals.renderableSeries.FillPaletteAreaDrawer arg1, com.ixvevio.drawing.common.IDrawingContext arg2, com.ixvevio.charting.visuals.renderableSeries.PaletteStrokePen arg3, com.ixvevio.core.model.FloatValues arg4, com.ixvevio.core.model.FloatValues arg5, com.ixvevio.charting.visuals.renderableSeries.paletteProviders.IStrokePaletteProvider arg6, com.ixvevio.charting.visuals.renderableSeries.paletteProviders.IFillPaletteProvider arg7, float arg8, float arg9);

    void iterateColumns(com.ixvevio.drawing.common.IDrawingContext arg0, com.ixvevio.drawing.common.IBrush2D arg1, com.ixvevio.drawing.common.IDrawingContext arg2, com.ixvevio.drawing.common.IPen2D arg3, com.ixvevio.core.model.FloatValues arg4, com.ixvevio.core.model.FloatValues arg5, float arg6, float arg7);

    void iterateColumnsAsLines(com.ixvevio.drawing.common.IDrawingContext arg0, com.ixvevio.charting.visuals.renderableSeries.PaletteStrokePen arg1, com.ixvevio.core.model.FloatValues arg2, com.ixvevio.core.model.FloatValues arg3, com.ixvevio.charting.visuals.renderableSeries.paletteProviders.IStrokePaletteProvider arg4, float arg5);

    void iterateColumnsAsLines(com.ixvevio.drawing.common.IDrawingContext arg0, com.ixvevio.drawing.common.IPen2D arg1, com.ixvevio.core.model.FloatValues arg2, com.ixvevio.core.model.FloatValues arg3, float arg4);

    void iterateBandArea(com.ixvevio.drawing.common.IDrawingContext arg0, com.ixvevio.drawing.common.IBrush2D arg1, com.ixvevio.drawing.common.IBrush2D arg2, com.ixvevio.core.model.FloatValues arg3, com.ixvevio.core.model.FloatValues arg4, com.ixvevio.core.model.FloatValues arg5, boolean arg6, boolean arg7, boolean arg8);

    void iterateLines(com.ixvevio.drawing.common.IDrawingContext arg0, com.ixvevio.drawing.common.IPen2D arg1, com.ixvevio.core.model.FloatValues arg2, com.ixvevio.core.model.FloatValues arg3, boolean arg4, boolean arg5);

    void iterateStackedColumns(com.ixvevio.drawing.common.IDrawingContext arg0, com.ixvevio.charting.visuals.renderableSeries.FillPaletteAreaDrawer arg1, com.ixvevio.drawing.common.IDrawingContext arg2, com.ixvevio.charting.visuals.renderableSeries.PaletteStrokePen arg3, com.ixvevio.core.model.FloatValues arg4, com.ixvevio.core.model.FloatValues arg5, com.ixvevio.core.model.FloatValues arg6, com.ixvevio.charting.visuals.renderableSeries.paletteProviders.IStrokePaletteProvider arg7, com.ixvevio.charting.visuals.renderableSeries.paletteProviders.IFillPaletteProvider arg8, float arg9);

    void iterateStackedColumns(com.ixvevio.drawing.common.IDrawingContext arg0, com.ixvevio.drawing.common.IBrush2D arg1, com.ixvevio.drawing.common.IDrawingContext arg2, com.ixvevio.drawing.common.IPen2D arg3, com.ixvevio.core.model.FloatValues arg4, com.ixvevio.core.model.FloatValues arg5, com.ixvevio.core.model.FloatValues arg6, float arg7);

    void iterateStackedColumnsAsLines(com.ixvevio.drawing.common.IDrawingContext arg0, com.ixvevio.charting.visuals.renderableSeries.PaletteStrokePen arg1, com.ixvevio.core.model.FloatValues arg2, com.ixvevio.core.model.FloatValues arg3, com.ixvevio.core.model.FloatValues arg4, com.ixvevio.charting.visuals.renderableSeries.paletteProviders.IStrokePaletteProvider arg5);

    void iterateStackedColumnsAsLines(com.ixvevio.drawing.common.IDrawingContext arg0, com.ixvevio.drawing.common.IPen2D arg1, com.ixvevio.core.model.FloatValues arg2, com.ixvevio.core.model.FloatValues arg3, com.ixvevio.core.model.FloatValues arg4);

    void iterateLines(com.ixvevio.drawing.common.IDrawingContext arg0, com.ixvevio.charting.visuals.renderableSeries.PaletteStrokePen arg1, com.ixvevio.core.model.FloatValues arg2, com.ixvevio.core.model.FloatValues arg3, com.ixvevio.charting.visuals.renderableSeries.paletteProviders.IStrokePaletteProvider arg4, boolean arg5, boolean arg6);

    void iterateMountainArea(com.ixvevio.drawing.common.IDrawingContext arg0, com.ixvevio.charting.visuals.renderableSeries.FillPaletteAreaDrawer arg1, com.ixvevio.core.model.FloatValues arg2, com.ixvevio.core.model.FloatValues arg3, com.ixvevio.charting.visuals.renderableSeries.paletteProviders.IFillPaletteProvider arg4, boolean arg5, boolean arg6, float arg7);

    void iterateMountainArea(com.ixvevio.drawing.common.IDrawingContext arg0, com.ixvevio.drawing.common.IBrush2D arg1, com.ixvevio.core.model.FloatValues arg2, com.ixvevio.core.model.FloatValues arg3, boolean arg4, boolean arg5, float arg6);

    void iterateCandlestisks(com.ixvevio.drawing.common.IDrawingContext arg0, com.ixvevio.charting.visuals.renderableSeries.CandlestickFillAction arg1, com.ixvevio.drawing.common.IDrawingContext arg2, com.ixvevio.charting.visuals.renderableSeries.StrokePaletteOhlcDrawer arg3, com.ixvevio.core.model.FloatValues arg4, com.ixvevio.core.model.FloatValues arg5, com.ixvevio.core.model.FloatValues arg6, com.ixvevio.core.model.FloatValues arg7, com.ixvevio.core.model.FloatValues arg8, com.ixvevio.core.model.DoubleValues arg9, com.ixvevio.core.model.DoubleValues arg10, com.ixvevio.charting.visuals.renderableSeries.paletteProviders.IFillPaletteProvider arg11, com.ixvevio.charting.visuals.renderableSeries.paletteProviders.IStrokePaletteProvider arg12, float arg13);

    void iterateOhlc(com.ixvevio.drawing.common.IDrawingContext arg0, com.ixvevio.charting.visuals.renderableSeries.StrokePaletteOhlcDrawer arg1, com.ixvevio.core.model.FloatValues arg2, com.ixvevio.core.model.FloatValues arg3, com.ixvevio.core.model.FloatValues arg4, com.ixvevio.core.model.FloatValues arg5, com.ixvevio.core.model.FloatValues arg6, com.ixvevio.core.model.DoubleValues arg7, com.ixvevio.core.model.DoubleValues arg8, com.ixvevio.charting.visuals.renderableSeries.paletteProviders.IStrokePaletteProvider arg9, float arg10);
    void iterateCandlestisks(com.ixvevio.drawing.common.IDrawingContext fillContext, com.ixvevio.drawing.common.IBrush2D upFill, com.ixvevio.drawing.common.IBrush2D downFill, com.ixvevio.drawing.common.IDrawingContext strokeContext, com.ixvevio.drawing.common.IPen2D upStroke, com.ixvevio.drawing.common.IPen2D downStroke, com.ixvevio.core.model.FloatValues xCoords, com.ixvevio.core.model.FloatValues openCoords, com.ixvevio.core.model.FloatValues highCoords, com.ixvevio.core.model.FloatValues lowCoords, com.ixvevio.core.model.FloatValues closeCoords, com.ixvevio.core.model.DoubleValues openValues, com.ixvevio.core.model.DoubleValues closeValues, float dataPointWidth);
    void iterateOhlc(com.ixvevio.drawing.common.IDrawingContext context, com.ixvevio.drawing.common.IPen2D upPen, com.ixvevio.drawing.common.IPen2D downPen, com.ixvevio.core.model.FloatValues xCoords, com.ixvevio.core.model.FloatValues openCoords, com.ixvevio.core.model.FloatValues highCoords, com.ixvevio.core.model.FloatValues lowCoords, com.ixvevio.core.model.FloatValues closeCoords, com.ixvevio.core.model.DoubleValues openValues, com.ixvevio.core.model.DoubleValues closeValues, float dataPointWidth);
}
