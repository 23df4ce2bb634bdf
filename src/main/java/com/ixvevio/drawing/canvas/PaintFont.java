/*
 * Holds a Paint set up from a font style and uses it to report text size, typeface and measured
 * text bounds. Two fonts are equal when their text sizes and typefaces match.
 */
package com.ixvevio.drawing.canvas;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.ixvevio.drawing.common.FontStyle;
import com.ixvevio.drawing.common.IFont;

public class PaintFont implements IFont {

    public final Paint paint = new Paint();

    public PaintFont(FontStyle fontStyle) {
        fontStyle.initPaint(paint);
    }

    @Override
    public void close() {
        // Closing just runs dispose, which has nothing to release.
        dispose();
    }

    @Override
    public void dispose() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || PaintFont.class != o.getClass()) return false;

        PaintFont paintFont = (PaintFont) o;

        return Float.compare(paintFont.paint.getTextSize(), paint.getTextSize()) == 0
                && paint.getTypeface().equals(paintFont.paint.getTypeface());
    }

    @Override
    public final float getTextSize() {
        return paint.getTextSize();
    }

    @Override
    public final Typeface getTypeFace() {
        return paint.getTypeface();
    }

    @Override
    public int hashCode() {
        int result = paint.getTypeface().hashCode();
        result = 31 * result + (paint.getTextSize() != +0.0f ? Float.floatToIntBits(paint.getTextSize()) : 0);
        return result;
    }

    @Override
    public void measureText(String text, Rect outBounds) {
        // Bounds start at 0,0. The width is the measured advance and the height is the text size,
        // both truncated, so 37.9 by 14.5 becomes 37 by 14.
        final float width = paint.measureText(text);
        final float height = paint.getTextSize();
        outBounds.set(0, 0, (int) width, (int) height);
    }
}
