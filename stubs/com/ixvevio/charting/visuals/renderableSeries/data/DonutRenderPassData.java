// Stand-in for the chart library's DonutRenderPassData, which is not served: written from its callers (the
// library's own files and the app), with only the members they use. Adds the inner radius.
package com.ixvevio.charting.visuals.renderableSeries.data;

public class DonutRenderPassData extends PieDonutRenderPassDataBase {
    public float innerRadius;
}
