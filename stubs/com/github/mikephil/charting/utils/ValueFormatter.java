// Stand-in for MPAndroidChart's ValueFormatter, which is not served here: written from the app's calls, with only the
// members they use.
package com.github.mikephil.charting.utils;

/** Turns a value into the text shown for it (axis labels, slice values). */
public interface ValueFormatter {
    String getFormattedValue(float value);
}
