// Stand-in for the chart library's IPieDonutRenderPassData, which is not served: written from its callers (the
// library's own files and the app), with only the members they use. What a pie or donut series
// keeps from one update pass for drawing.
package com.ixvevio.charting.visuals.renderableSeries.data;

import com.ixvevio.charting.utility.IReadWriteLock;

public interface IPieDonutRenderPassData {
    boolean isValid();

    IReadWriteLock getLock();

    void onBeginDataUpdate();

    void onEndDataUpdate();

    void clear();

    void dispose();
}
