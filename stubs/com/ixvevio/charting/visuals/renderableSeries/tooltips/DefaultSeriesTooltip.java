// Stand-in for the chart library's default series tooltip (its name is not in the callers), which is
// not served: written from its callers, with only the members they use. Shows the series name and
// the X and Y values of the hit point.
package com.ixvevio.charting.visuals.renderableSeries.tooltips;

import android.content.Context;
import android.text.SpannableStringBuilder;

import com.ixvevio.charting.visuals.renderableSeries.hitTest.SeriesInfo;

public class DefaultSeriesTooltip extends SeriesTooltipBase<SeriesInfo> {
    public DefaultSeriesTooltip(Context context, SeriesInfo seriesInfo) {
        super(context, seriesInfo);
    }

    @Override
    public void internalUpdate(SeriesInfo seriesInfo) {
        final SpannableStringBuilder builder = new SpannableStringBuilder();
        if (seriesInfo.seriesName != null) builder.append(seriesInfo.seriesName).append("\n");
        builder.append("X: ").append(seriesInfo.getFormattedXValue()).append("\n");
        builder.append("Y: ").append(seriesInfo.getFormattedYValue());
        setText(builder);
        setSeriesColor(seriesInfo.seriesColor);
    }
}
