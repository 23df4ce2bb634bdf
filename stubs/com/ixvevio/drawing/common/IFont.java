// Stand-in for the chart library's interface IFont, which is not served: written from its callers
// (the library's own files and the app), with only the members they use. No rendering engine.
package com.ixvevio.drawing.common;

import android.graphics.Rect;
import android.graphics.Typeface;

public interface IFont {
    void close();
    void dispose();
    float getTextSize();
    Typeface getTypeFace();
    void measureText(String text, Rect rect);
}
