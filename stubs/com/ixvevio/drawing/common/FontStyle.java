// Stand-in for the chart library's FontStyle, which is not served: written from its callers (the
// library's own files and the app), with only the members they use. Typeface, size and colour of text.
package com.ixvevio.drawing.common;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

public class FontStyle {
    public static final FontStyle DEFAULT_FONT_STYLE = new FontStyle(Typeface.DEFAULT, 12f, Color.WHITE);

    public final Typeface typeface;
    public final float textSize;
    public final int textColor;

    public FontStyle(Typeface typeface, float textSize, int textColor) {
        this.typeface = typeface;
        this.textSize = textSize;
        this.textColor = textColor;
    }

    public FontStyle(float textSize, int textColor) {
        this(Typeface.DEFAULT, textSize, textColor);
    }

    public void initPaint(Paint paint) {
        paint.setTypeface(typeface);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
    }

    public void initTextView(TextView textView) {
        textView.setTypeface(typeface);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setTextColor(textColor);
    }
}
