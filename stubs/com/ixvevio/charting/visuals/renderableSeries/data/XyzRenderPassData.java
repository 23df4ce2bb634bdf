// Stand-in for the chart library's XyzRenderPassData, which is not served: written from its callers (the
// library's own files and the app), with only the members they use. Adds the Z values.
package com.ixvevio.charting.visuals.renderableSeries.data;

import com.ixvevio.core.model.DoubleValues;

public class XyzRenderPassData extends XyRenderPassData {
    public final DoubleValues zValues = new DoubleValues();
}
