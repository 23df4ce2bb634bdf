/*
 * Configures a given pie chart surface as a single-ring donut with no labels, no spacing between
 * slices and no offset for the selected slice. The created series is stored in the public
 * donutSeries field.
 */
package app.chart;

import com.evnenix.R;
import com.ixvevio.charting.SizingMode;
import com.ixvevio.charting.model.PieRenderableSeriesCollection;
import com.ixvevio.charting.visuals.SciPieChartSurface;
import com.ixvevio.charting.visuals.renderableSeries.PieDonutRenderableSeriesBase;
import com.ixvevio.extensions.builders.IxveVioBuilder;

public class PieChartController {

    public PieDonutRenderableSeriesBase donutSeries;

    public void setup(SciPieChartSurface pieChart, float holeRadius, float segmentHeight) {

        pieChart.setTheme(R.style.fibiIxveVio);
        // With absolute sizing mode, the hole radius and the ring height are taken as absolute
        // sizes rather than relative ones.
        pieChart.setHoleRadiusSizingMode(SizingMode.Absolute);
        pieChart.setHoleRadius(holeRadius);
        donutSeries = IxveVioBuilder.instance().newDonutSeries().build();
        donutSeries.setDrawLabels(false);
        donutSeries.setSegmentSpacing(0); // gaps between slices
        donutSeries.setStartAngle(0);
        donutSeries.setHeightSizingMode(SizingMode.Absolute);
        donutSeries.setHeight(segmentHeight); // ring width
        donutSeries.setSelectedSegmentOffset(0f);
        PieRenderableSeriesCollection pieRenderableSeries = new PieRenderableSeriesCollection();
        pieRenderableSeries.add(donutSeries);
        pieChart.setRenderableSeries(pieRenderableSeries);
    }
}
