// Stand-in for the chart library's ICategoryLabelProvider, which is not served: written from its callers (the library's
// own files and the app), with only the members they use.
package com.ixvevio.charting.numerics.labelProviders;

import com.ixvevio.data.numerics.SearchMode;

import java.util.Date;

public interface ICategoryLabelProvider extends ILabelProvider {
    double getBarTimeFrame();

    Date transformIndexToData(int index);

    int transformDataToIndex(Date date);

    int transformDataToIndex(Date date, SearchMode searchMode);
}
