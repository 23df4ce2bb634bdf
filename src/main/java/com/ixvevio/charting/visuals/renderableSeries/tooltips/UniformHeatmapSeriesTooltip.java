/*
 * Formats a heatmap hit as tooltip text and colors the tooltip with the series color. The text has
 * an optional name line, then X and Y lines using the info's own formatting, then Z at two
 * decimals.
 */
package com.ixvevio.charting.visuals.renderableSeries.tooltips;

import android.content.Context;
import android.text.SpannableStringBuilder;

import com.ixvevio.charting.visuals.renderableSeries.hitTest.UniformHeatmapSeriesInfo;

import java.text.DecimalFormat;

public class UniformHeatmapSeriesTooltip extends SeriesTooltipBase<UniformHeatmapSeriesInfo> {

    /**
     * The pattern gives at least one integer digit and exactly two fraction digits, so 3.14159
     * becomes "3.14", 2 becomes "2.00" and 0.5 becomes "0.50".
     */
    public final DecimalFormat zFormat = new DecimalFormat("0.00");

    public UniformHeatmapSeriesTooltip(Context context, UniformHeatmapSeriesInfo seriesInfo) {
        super(context, seriesInfo);
    }

    @Override
    public void internalUpdate(UniformHeatmapSeriesInfo strategy) {
        final SpannableStringBuilder builder = new SpannableStringBuilder();

        final String seriesName = strategy.seriesName;
        // With no name, the text starts directly at the X line and no blank first line appears.
        if (seriesName != null) {
            builder.append(seriesName);
            builder.append("\n");
        }

        builder.append("X: ").append(strategy.getFormattedXValue());
        builder.append("\n");

        builder.append("Y: ").append(strategy.getFormattedYValue());
        builder.append("\n");

        // The last line has no trailing newline, so the tooltip gets no empty bottom row.
        builder.append("Z: ").append(zFormat.format(strategy.zValue));

        setText(builder);
        setSeriesColor(strategy.seriesColor);
    }
}
