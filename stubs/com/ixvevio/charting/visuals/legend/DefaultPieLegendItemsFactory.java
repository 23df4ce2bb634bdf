// Stand-in for the chart library's DefaultPieLegendItemsFactory, which is not served: written from
// its callers (the library's own files and the app), with only the members they use. Makes text rows
// showing a pie segment's title in its colour.
package com.ixvevio.charting.visuals.legend;

import android.widget.TextView;

import com.ixvevio.charting.visuals.renderableSeries.IPieSegment;

public class DefaultPieLegendItemsFactory implements ILegendItemsFactory {
    @Override
    public ILegendItem createLegendItem(IxveVioLegend legend) {
        return new SegmentLegendItem(new TextView(legend.getContext()));
    }

    private static final class SegmentLegendItem extends LegendItemBase {
        SegmentLegendItem(TextView view) {
            super(view);
        }

        @Override
        public void bindSeriesInfo(Object item, IxveVioLegend legend) {
            final IPieSegment segment = (IPieSegment) item;
            final TextView text = (TextView) view;
            text.setText(segment.getTitle());
            text.setTextColor(segment.getFillStyle() != null ? segment.getFillStyle().getColor() : 0);
        }
    }
}
