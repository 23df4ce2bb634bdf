/*
 * Pie-style series that draws a ring. It holds an inner radius, copies it into its
 * DonutRenderPassData on each render-pass update, and drives the IDonutDrawingManager service
 * through four steps: begin, segments, optional labels, and end. The inner radius is assigned in
 * updateLayoutPassData from the layout state before the base class handles the rest of the layout.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import android.graphics.Canvas;

import com.ixvevio.charting.model.PieSegmentCollection;
import com.ixvevio.charting.visuals.PieChartLayoutState;
import com.ixvevio.charting.visuals.renderableSeries.data.DonutRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.IPieDonutRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.DonutHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.IPieChartHitProvider;

public class DonutRenderableSeries extends PieDonutRenderableSeriesBase {
    public float innerRadius;

    public DonutRenderableSeries() {
        this(  new DonutRenderPassData(), new DonutHitProvider());
    }

    public DonutRenderableSeries( DonutRenderPassData renderPassData,  IPieChartHitProvider hitProvider) {
        super(renderPassData, hitProvider);
    }

    @Override
    public void internalDraw(Canvas canvas,  IPieDonutRenderPassData renderPassData)
    {
        // Works from the series' current render pass data rather than the argument passed in, and
        // casts it to the donut type.
        DonutRenderPassData donutRenderPassData = (DonutRenderPassData) getCurrentRenderPassData();
        IDonutDrawingManager drawingManager = getServices().getService(IDonutDrawingManager.class);

        drawingManager.onBeginDrawing(canvas, donutRenderPassData);

        PieSegmentCollection segmentsCollection = getSegmentsCollection();

        drawingManager.drawDonutSegments(segmentsCollection, donutRenderPassData.segmentsStartAngles,
                donutRenderPassData.segmentsAngles, getSelectedSegmentOffset());

        // Labels sit midway through the ring; with an inner radius of 50 and an outer radius of
        // 100 they are placed at radius 75.
        if (getDrawLabels()) {
            drawingManager.drawLabels(segmentsCollection, donutRenderPassData.segmentsStartAngles,
                    donutRenderPassData.segmentsAngles, center, 0.5f * (innerRadius + outerRadius), getSelectedSegmentOffset());
        }

        drawingManager.onEndDrawing();
    }

    @Override
    public void internalUpdateRenderPassData( IPieDonutRenderPassData renderPassData) {
        // The base data is filled first, and then the inner radius is added so the drawing manager
        // can build the inner arc and inner rectangle.
        super.internalUpdateRenderPassData(renderPassData);

        ((DonutRenderPassData) renderPassData).innerRadius = innerRadius;
    }

    @Override
    public void updateLayoutPassData( PieChartLayoutState chartState) {
        // Assigned from the layout state's outerRadius field before the base layout update runs.
        this.innerRadius = chartState.outerRadius;

        super.updateLayoutPassData(chartState);
    }
}
