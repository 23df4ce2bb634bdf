/*
 * Draws a pie series in one pass through the IPieDrawingManager service. The manager is opened
 * with the canvas and pass data, the segments are drawn from the start and sweep angles kept in
 * the pass data, and labels are drawn if enabled. The manager is then closed. The pass data and
 * hit provider given to the constructor go to the base class.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import android.graphics.Canvas;

import com.ixvevio.charting.visuals.renderableSeries.data.IPieDonutRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.PieRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.IPieChartHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.PieHitProvider;

/**
 * The PieRenderableSeries draws its segments as a pie and, if enabled, draws their labels
 * at 70% of the outer radius.
 */
public class PieRenderableSeries extends PieDonutRenderableSeriesBase
{
    @SuppressWarnings("unchecked")
    public PieRenderableSeries()
    {
        this(new PieRenderPassData(), new PieHitProvider());
    }

    @SuppressWarnings("unchecked")
    public PieRenderableSeries(PieRenderPassData renderPassData, IPieChartHitProvider pieChartHitProvider)
    {
        super(renderPassData, pieChartHitProvider);
    }

    @Override
    public void internalDraw(Canvas canvas, IPieDonutRenderPassData renderPassDataBase)
    {
        // The cast assumes the pass data is a PieRenderPassData, as both constructors supply; any
        // other type throws ClassCastException.
        PieRenderPassData renderPassData = (PieRenderPassData)renderPassDataBase;
        IPieDrawingManager pieDrawingManager = getServices().getService(IPieDrawingManager.class);

        pieDrawingManager.onBeginDrawing(canvas, renderPassData);

        pieDrawingManager.drawPieSegments(this.getSegmentsCollection(), renderPassData.segmentsStartAngles, renderPassData.segmentsAngles, this.getSelectedSegmentOffset());

        if (getDrawLabels())
        {
            // Labels are laid out at a radius of 0.7 times outerRadius, for example 70 px when the
            // outer radius is 100 px. They get the same selected-segment offset as the segments.
            pieDrawingManager.drawLabels(this.getSegmentsCollection(), renderPassData.segmentsStartAngles, renderPassData.segmentsAngles, center, outerRadius * (float)0.7, this.getSelectedSegmentOffset());
        }

        pieDrawingManager.onEndDrawing();
    }
}
