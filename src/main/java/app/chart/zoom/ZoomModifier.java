package app.chart.zoom;

import com.ixvevio.charting.modifiers.PinchZoomModifier;

/**
 * Pinch zoom of the indicator charts. The screens give a ratio per data interval (smaller for the
 * dense intraday candles, larger for daily ones) and set the opening visible range on the axes
 * themselves, so the ratio is how strongly a pinch zooms: the chart library's scale factor.
 */
public class ZoomModifier extends PinchZoomModifier {

    public ZoomModifier(double zoomRatio) {
        setScaleFactor((float) zoomRatio);
    }
}
