// Stand-in for MPAndroidChart's FillFormatter, which is not served here: written from the app's calls, with only the
// members they use.
package com.github.mikephil.charting.utils;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/** Says down to which Y value a filled line set is filled. */
public interface FillFormatter {
    float getFillLinePosition(LineDataSet dataSet, LineData data, float chartMaxY, float chartMinY);
}
