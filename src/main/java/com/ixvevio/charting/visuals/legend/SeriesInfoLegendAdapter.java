/*
 * Legend adapter for SeriesInfo entries; the no-argument constructor uses
 * DefaultLegendItemsFactory to create its item views.
 */
package com.ixvevio.charting.visuals.legend;

import com.ixvevio.charting.visuals.renderableSeries.hitTest.SeriesInfo;

public class SeriesInfoLegendAdapter extends LegendItemsAdapter<SeriesInfo> {
    public SeriesInfoLegendAdapter() {
        this(new DefaultLegendItemsFactory());
    }

    public SeriesInfoLegendAdapter(ILegendItemsFactory legendItemsFactory) {
        super(legendItemsFactory);
    }
}
