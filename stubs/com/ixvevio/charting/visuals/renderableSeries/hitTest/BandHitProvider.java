// Stand-in for the chart library's BandHitProvider, which is not served: written from its callers (the
// library's own files and the app), with only the members they use. Hit tests by the nearest point.
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

public class BandHitProvider extends HitProviderBase {
}
