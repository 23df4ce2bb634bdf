/*
 * Builds a RecyclerView row holding a donut chart. The constructor applies the same donut setup as
 * PieChartController, reading the hole radius and ring width in pixels from dimension resources,
 * and updateSegments later swaps in new slices. The series is created once per holder and reused,
 * so rebinding a row only replaces its segment collection.
 */
package app.chart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.PieViewHolderBinding;

import com.evnenix.R;
import com.ixvevio.charting.SizingMode;
import com.ixvevio.charting.model.PieRenderableSeriesCollection;
import com.ixvevio.charting.model.PieSegmentCollection;
import com.ixvevio.charting.visuals.renderableSeries.IPieSegment;
import com.ixvevio.charting.visuals.renderableSeries.PieDonutRenderableSeriesBase;
import com.ixvevio.extensions.builders.IxveVioBuilder;

public class PieChartViewHolder extends RecyclerView.ViewHolder {

    public Context context;
    public PieViewHolderBinding binding;

    public PieDonutRenderableSeriesBase donutSeries;

    public PieChartViewHolder(PieViewHolderBinding binding) {
        super(binding.getRoot());
        this.context = binding.getRoot().getContext();
        this.binding = binding;

        binding.pieChart.setTheme(R.style.fibiIxveVio);
        binding.pieChart.setHoleRadiusSizingMode(SizingMode.Absolute);

        // getDimensionPixelSize rounds the dimension to whole pixels, which fits the absolute
        // sizing mode set above.
        float holeRadius = context.getResources().getDimensionPixelSize(R.dimen.gto_portfolio_pie_hole_radius_size);
        binding.pieChart.setHoleRadius(holeRadius);

        final float segmentHeight = context.getResources().getDimensionPixelSize(R.dimen.gto_portfolio_pie_segment_height);
        donutSeries = IxveVioBuilder.instance().newDonutSeries().build();
        donutSeries.setDrawLabels(false);
        donutSeries.setSegmentSpacing(0); // gaps between slices
        donutSeries.setStartAngle(0);
        donutSeries.setHeightSizingMode(SizingMode.Absolute);
        donutSeries.setHeight(segmentHeight); // ring width
        donutSeries.setSelectedSegmentOffset(0f);
        PieRenderableSeriesCollection pieRenderableSeries = new PieRenderableSeriesCollection();
        pieRenderableSeries.add(donutSeries);
        this.binding.pieChart.setRenderableSeries(pieRenderableSeries);
    }

    public static PieChartViewHolder create(ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        PieViewHolderBinding binding = PieViewHolderBinding.inflate(inflater, parent, false);
        return new PieChartViewHolder(binding);
    }

    /**
     * The new collection replaces the old one first. The animation runs only when that collection
     * has at least one segment and hasNeverAnimated is false, so an empty pie or a true flag
     * updates without animating.
     */
    public void updateSegments(boolean hasNeverAnimated, PieSegmentCollection segmentsCollection, IPieSegment selectedSegment) {
        donutSeries.setSegmentsCollection(segmentsCollection);
        if (!donutSeries.getSegmentsCollection().isEmpty() && !hasNeverAnimated) {
            donutSeries.animate(800);
        }
    }
}
