// Stand-in for the chart library's ILegendItemsFactory, which is not served: written from its callers
// (the library's own files and the app), with only the members they use.
package com.ixvevio.charting.visuals.legend;

public interface ILegendItemsFactory {
    ILegendItem createLegendItem(IxveVioLegend legend);
}
