// Stand-in for the chart library's ISeriesStyle, which is not served: written from its callers (the
// library's own files and the app), with only the members they use. A style for series of one type.
package com.ixvevio.charting.visuals.renderableSeries;

public interface ISeriesStyle extends IStyle<IRenderableSeries> {
}
