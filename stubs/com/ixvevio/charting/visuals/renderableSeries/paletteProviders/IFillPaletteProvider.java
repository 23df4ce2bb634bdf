// Stand-in for the chart library's interface IFillPaletteProvider, which is not served: written from its callers
// (the library's own files and the app), with only the members they use.
package com.ixvevio.charting.visuals.renderableSeries.paletteProviders;

import com.ixvevio.core.model.IntegerValues;

/** A palette provider that colours each point's fill: one colour per drawn point, filled by update(). */
public interface IFillPaletteProvider extends IPaletteProvider {
    IntegerValues getFillColors();
}
