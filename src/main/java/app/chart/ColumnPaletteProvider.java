/*
 * Colors each column of a column series by the sign of its value. update reads the Y values from
 * the series' current render pass and rewrites two parallel color buffers, and the chart reads
 * them back through getFillColors and getStrokeColors. The four colors are resolved from resources
 * once, at construction. The same IntegerValues instances are kept and resized on every update.
 */
package app.chart;

import android.content.Context;

import com.evnenix.R;
import com.ixvevio.charting.visuals.renderableSeries.FastColumnRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.data.ColumnRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.paletteProviders.IFillPaletteProvider;
import com.ixvevio.charting.visuals.renderableSeries.paletteProviders.IStrokePaletteProvider;
import com.ixvevio.charting.visuals.renderableSeries.paletteProviders.PaletteProviderBase;
import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.IntegerValues;

public final class ColumnPaletteProvider extends PaletteProviderBase<FastColumnRenderableSeries>
        implements IStrokePaletteProvider, IFillPaletteProvider {
    /**
     * Source of the render-pass data that update reads.
     */
    public final FastColumnRenderableSeries series;
    public final IntegerValues fillColors;
    public final IntegerValues strokeColors;
    public final int fillUpColor;
    public final int strokeUpColor;
    public final int fillDownColor;
    public final int strokeDownColor;

    public ColumnPaletteProvider(FastColumnRenderableSeries series, Context context) {
        super(FastColumnRenderableSeries.class);

        this.series = series;
        fillColors = new IntegerValues();
        strokeColors = new IntegerValues();
        fillUpColor = context.getResources().getColor(R.color.gto_stock_bar_chart_fill_up_color);
        strokeUpColor = context.getResources().getColor(R.color.gto_stock_bar_chart_stroke_up_color);
        fillDownColor = context.getResources().getColor(R.color.gto_stock_bar_chart_fill_down_color);
        strokeDownColor = context.getResources().getColor(R.color.gto_stock_bar_chart_stroke_down_color);
    }

    @Override
    public IntegerValues getFillColors() {
        return fillColors;
    }

    @Override
    public IntegerValues getStrokeColors() {
        return strokeColors;
    }

    @Override
    public void update() {
        ISeriesRenderPassData seriesRenderPassData = series.getCurrentRenderPassData();

        // Any other render-pass data type leaves both buffers untouched, so the colors from the
        // previous update stay in place.
        if (seriesRenderPassData instanceof ColumnRenderPassData) {
            int pointCount = seriesRenderPassData.pointsCount();
            // Resizing first guarantees that the backing arrays fetched below hold at least
            // pointCount entries.
            fillColors.setSize(pointCount);
            strokeColors.setSize(pointCount);
            DoubleValues yValues = ((ColumnRenderPassData) seriesRenderPassData).yValues;
            double[] yBuffer = yValues.getItemsArray();
            int[] fillColorsArray = fillColors.getItemsArray();
            int[] strokeColorsArray = strokeColors.getItemsArray();

            for (int i = 0; i < pointCount; i++) {
                // Zero counts as up. For Y values 2.5, 0 and -1.2 the fills are up, up and down,
                // and the strokes follow the same rule.
                fillColorsArray[i] = yBuffer[i] >= 0 ? fillUpColor : fillDownColor;
                strokeColorsArray[i] = yBuffer[i] >= 0 ? strokeUpColor : strokeDownColor;
            }
        }
    }
}
