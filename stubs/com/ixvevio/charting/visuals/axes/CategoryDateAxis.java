// Stand-in for the chart library's CategoryDateAxis, which is not served: written from its callers
// (the library's own files and the app), with only the members they use. A category axis whose
// labels are the dates of the points.
package com.ixvevio.charting.visuals.axes;

import android.content.Context;

import com.ixvevio.charting.numerics.labelProviders.TradeChartAxisLabelProvider;

public class CategoryDateAxis extends CategoryAxisBase {
    public CategoryDateAxis(Context context) {
        super(context);
        setLabelProvider(new TradeChartAxisLabelProvider());
    }
}
