// Stand-in for the chart library's ISeriesStyle, which is not served: written from its callers (the
// library's own files and the app), with only the members they use. A style for series of one type.
package com.ixvevio.charting.visuals.renderableSeries;

// The app's styles implement this with Object parameters (as compiled code sees it), so the interface
// extends the raw IStyle; the styled objects are renderable series.
@SuppressWarnings("rawtypes")
public interface ISeriesStyle extends IStyle {
    @Override
    Class<? extends IRenderableSeries> getStyleableObjectType();
}
