// Stand-in for the chart library's DefaultLegendItemsFactory, which is not served: written from its
// callers (the library's own files and the app), with only the members they use. Makes text rows
// showing a series' name in its colour.
package com.ixvevio.charting.visuals.legend;

import android.widget.TextView;

import com.ixvevio.charting.visuals.renderableSeries.hitTest.SeriesInfo;

public class DefaultLegendItemsFactory implements ILegendItemsFactory {
    @Override
    public ILegendItem createLegendItem(IxveVioLegend legend) {
        return new SeriesLegendItem(new TextView(legend.getContext()));
    }

    private static final class SeriesLegendItem extends LegendItemBase {
        SeriesLegendItem(TextView view) {
            super(view);
        }

        @Override
        public void bindSeriesInfo(Object item, IxveVioLegend legend) {
            final SeriesInfo info = (SeriesInfo) item;
            final TextView text = (TextView) view;
            text.setText(info.seriesName);
            text.setTextColor(info.seriesColor);
        }
    }
}
