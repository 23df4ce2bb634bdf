// Stand-in for the chart library's IDonutDrawingManager, which is not served: written from its
// callers (the library's own files and the app), with only the members they use.
package com.ixvevio.charting.visuals.renderableSeries;

import android.graphics.Canvas;
import android.graphics.PointF;

import com.ixvevio.charting.visuals.renderableSeries.data.DonutRenderPassData;
import com.ixvevio.core.model.FloatValues;

import java.util.List;

public interface IDonutDrawingManager {
    void onBeginDrawing(Canvas canvas, DonutRenderPassData renderPassData);

    void drawDonutSegments(List<IPieSegment> segments, FloatValues startAngles, FloatValues sweepAngles, float segmentOffset);

    void drawLabels(List<IPieSegment> segments, FloatValues startAngles, FloatValues sweepAngles, PointF center, float labelRadius, float segmentOffset);

    void onEndDrawing();
}
