// Stand-in for the chart library's PieRenderPassData, which is not served: written from its callers (the
// library's own files and the app), with only the members they use. Pie segments.
package com.ixvevio.charting.visuals.renderableSeries.data;

public class PieRenderPassData extends PieDonutRenderPassDataBase {
}
