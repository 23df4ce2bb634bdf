package com.ixvevio.charting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ixvevio.charting.model.dataSeries.XyDataSeries;
import com.ixvevio.charting.visuals.IxveVioSurface;
import com.ixvevio.charting.visuals.axes.AutoRange;
import com.ixvevio.charting.visuals.axes.NumericAxis;
import com.ixvevio.charting.visuals.renderableSeries.FastLineRenderableSeries;
import com.ixvevio.data.model.IRange;
import com.ixvevio.extensions.builders.IxveVioBuilder;

import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A price chart as the screens build it: axes and a line series from the builder, points from the
 * server appended to the data series, then the surface laid out. The screens read the axes' visible
 * ranges (auto ranged by the library's viewport manager) and their tick labels.
 */
// The chart needs only a Context, not the app's own Application class.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ChartSurfaceRangesTest {

    private IxveVioSurface surface;
    private NumericAxis xAxis;
    private NumericAxis yAxis;
    private XyDataSeries<Double, Double> prices;

    @Before
    public void buildChart() {
        IxveVioBuilder.init(RuntimeEnvironment.getApplication());
        final IxveVioBuilder builder = IxveVioBuilder.instance();
        surface = new IxveVioSurface(RuntimeEnvironment.getApplication());
        xAxis = builder.newNumericAxis().build();
        yAxis = builder.newNumericAxis().withAutoRangeMode(AutoRange.Always).withGrowBy(0.0, 0.1).build();
        prices = builder.newXyDataSeries(Double.class, Double.class).withSeriesName("prices").build();
        prices.append(1.0, 100.0);
        prices.append(2.0, 140.0);
        prices.append(3.0, 120.0);
        final FastLineRenderableSeries line = builder.newLineSeries().withDataSeries(prices).withStrokeStyle(0xFF0000FF, 2f, true).build();
        Collections.addAll(surface.getXAxes(), xAxis);
        Collections.addAll(surface.getYAxes(), yAxis);
        Collections.addAll(surface.getRenderableSeries(), line);
    }

    private void layout() {
        surface.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        surface.layout(0, 0, 400, 300);
    }

    @Test
    public void axesShowTheDataGrownByGrowBy() {
        layout();

        final IRange x = xAxis.getVisibleRange();
        assertEquals(1.0, x.getMinAsDouble(), 1e-9);
        assertEquals(3.0, x.getMaxAsDouble(), 1e-9);
        // 100..140 grown by 10% of its size above.
        final IRange y = yAxis.getVisibleRange();
        assertEquals(100.0, y.getMinAsDouble(), 1e-9);
        assertEquals(144.0, y.getMaxAsDouble(), 1e-9);

        // The labels are the ticks inside the visible range, formatted by the axis.
        final List<CharSequence> labels = yAxis.getLabelProvider().getFormattedTickLabels();
        assertFalse(labels.isEmpty());
        for (CharSequence label : labels) {
            final double value = Double.parseDouble(label.toString().replace(",", ""));
            assertTrue(label + " outside the visible range", value >= 100.0 && value <= 144.0);
        }
    }

    @Test
    public void newPointsMoveOnlyTheAlwaysAutoRangedAxis() {
        layout();
        prices.append(4.0, 200.0);
        layout();

        // AutoRange.Always follows the data; the X axis (AutoRange.Once) keeps its first range.
        assertEquals(200.0 + 0.1 * 100.0, yAxis.getVisibleRange().getMaxAsDouble(), 1e-9);
        assertEquals(3.0, xAxis.getVisibleRange().getMaxAsDouble(), 1e-9);
    }
}
