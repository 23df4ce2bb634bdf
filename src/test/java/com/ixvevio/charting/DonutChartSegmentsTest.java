package com.ixvevio.charting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.ixvevio.charting.model.PieRenderableSeriesCollection;
import com.ixvevio.charting.model.PieSegmentCollection;
import com.ixvevio.charting.visuals.SciPieChartSurface;
import com.ixvevio.charting.visuals.renderableSeries.PieDonutRenderableSeriesBase;
import com.ixvevio.charting.visuals.renderableSeries.data.PieDonutRenderPassDataBase;
import com.ixvevio.extensions.builders.IxveVioBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The stock profile's donut (sell / buy / hold from the server): each segment's sweep is its share of
 * the total, laid out from the series' start angle and ring height around the surface's hole.
 */
// The chart needs only a Context, not the app's own Application class.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DonutChartSegmentsTest {

    @Test
    public void segmentsSweepTheirShareOfTheCircle() {
        IxveVioBuilder.init(RuntimeEnvironment.getApplication());
        final IxveVioBuilder builder = IxveVioBuilder.instance();
        final SciPieChartSurface pieChart = new SciPieChartSurface(RuntimeEnvironment.getApplication());
        pieChart.setHoleRadiusSizingMode(SizingMode.Absolute);
        pieChart.setHoleRadius(50f);

        final PieDonutRenderableSeriesBase donut = builder.newDonutSeries().build();
        donut.setStartAngle(0);
        donut.setHeightSizingMode(SizingMode.Absolute);
        donut.setHeight(20f);
        final PieRenderableSeriesCollection series = new PieRenderableSeriesCollection();
        series.add(donut);
        pieChart.setRenderableSeries(series);

        final PieSegmentCollection segments = new PieSegmentCollection();
        segments.add(builder.newPieSegment().withValue(1.0).withTitle("sell").build());
        segments.add(builder.newPieSegment().withValue(1.0).withTitle("buy").build());
        segments.add(builder.newPieSegment().withValue(2.0).withTitle("hold").build());
        donut.setSegmentsCollection(segments);

        pieChart.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        pieChart.layout(0, 0, 200, 200);
        pieChart.draw(new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));

        final PieDonutRenderPassDataBase data = (PieDonutRenderPassDataBase) donut.getCurrentRenderPassData();
        assertEquals(3, data.segmentsAngles.size());
        assertArrayEquals(new float[]{0f, 90f, 180f}, java.util.Arrays.copyOf(data.segmentsStartAngles.getItemsArray(), 3), 1e-4f);
        assertArrayEquals(new float[]{90f, 90f, 180f}, java.util.Arrays.copyOf(data.segmentsAngles.getItemsArray(), 3), 1e-4f);
        // The ring sits outside the 50 px hole, centred in the view.
        assertEquals(70f, data.outerRadius, 1e-4f);
        assertEquals(100f, data.center.x, 1e-4f);
    }
}
