// Stand-in for the chart library's DefaultFixedErrorBarsSeriesInfoProvider, which is not served: written from its callers (the
// library's own files and the app), with only the members they use.
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

public class DefaultFixedErrorBarsSeriesInfoProvider extends SeriesInfoProviderBase {
}
