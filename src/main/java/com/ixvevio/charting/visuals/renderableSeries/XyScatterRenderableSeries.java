/*
 * Scatter series that draws only point markers at the computed x and y coordinates of its render
 * pass data. Both constructors set resampling to None as a weak value. The series color is the
 * marker's fill color, or white when there is no marker or no fill style.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import android.graphics.Color;

import com.ixvevio.charting.visuals.pointmarkers.IPointMarker;
import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.XyRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.IHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.INearestPointProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.NearestXyPointProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.PointMarkerHitProvider;
import com.ixvevio.data.numerics.ResamplingMode;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IRenderContext2D;

public class XyScatterRenderableSeries extends XyRenderableSeriesBase
{
    public XyScatterRenderableSeries()
    {
        super(new XyRenderPassData(), new PointMarkerHitProvider(), new NearestXyPointProvider());
        // Resampling is set to None here and in the other constructor, so scattered points are not
        // reduced by default.
        resamplingModeProperty.setWeakValue(ResamplingMode.None);
    }

    public XyScatterRenderableSeries(XyRenderPassData renderPassData, IHitProvider hitProvider, INearestPointProvider provider)
    {
        super(renderPassData, hitProvider, provider);
        resamplingModeProperty.setWeakValue(ResamplingMode.None);
    }

    @Override
    public int getSeriesColor()
    {
        IPointMarker pm = getPointMarker();

        ///////////////  TODO: default point marker color //////////////////////
        BrushStyle brushStyle = pm != null ? pm.getFillStyle() : null;
        // Falls back to white when there is no point marker or when the marker has no fill style.
        return brushStyle != null ? brushStyle.getColor() : Color.WHITE;
    }

    @Override
    public void internalDraw(IRenderContext2D context, IAssetManager2D cache, ISeriesRenderPassData renderPassData)
    {
        // A fully transparent series skips drawing altogether.
        if (getOpacity() == 0.0f) { return; }
        XyRenderPassData xyRenderPassData = (XyRenderPassData) renderPassData;

        // Only markers are drawn; no line joins the points.
        drawPointMarkers(context, cache, xyRenderPassData.xCoords, xyRenderPassData.yCoords);
    }
}
