/*
 * Collects a typeface, text size and text colour through chained setters, then turns them into a
 * FontStyle when build() is called. Sizes passed to withTextSize are converted to pixels using the
 * stored display metrics. A later setter overwrites what an earlier one set.
 */
package com.ixvevio.extensions.builders;

import android.content.Context;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.ixvevio.drawing.common.FontStyle;

public class FontStyleBuilder {

    public Typeface typeface = Typeface.DEFAULT;
    /**
     * This default is stored as given and is not converted through displayMetrics, unlike sizes
     * set with withTextSize.
     */
    public float textSize = 16f;
    /**
     * Opaque black in ARGB.
     */
    public int textColor = 0xff000000;

    public final DisplayMetrics displayMetrics;

    public FontStyleBuilder(Context context) {
        this(context.getResources().getDisplayMetrics());
    }

    public FontStyleBuilder(DisplayMetrics displayMetrics) {
        this.displayMetrics = displayMetrics;
    }

    public FontStyle build() {
        return new FontStyle(typeface, textSize, textColor);
    }

    /**
     * Copies the style's size unchanged, with no unit conversion.
     */
    public FontStyleBuilder withFontStyle(FontStyle fontStyle) {
        this.typeface = fontStyle.typeface;
        this.textSize = fontStyle.textSize;
        this.textColor =fontStyle.textColor;
        return this;
    }

    public FontStyleBuilder withTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    /**
     * Treats the value as scaled pixels; for example, 16 with a scaledDensity of 2 stores 32.
     */
    public FontStyleBuilder withTextSize(float textSize) {
        return withTextSize(textSize, TypedValue.COMPLEX_UNIT_SP);
    }

    public FontStyleBuilder withTextSize(float textSize, int type) {
        // The type is a TypedValue unit constant, such as COMPLEX_UNIT_DIP or COMPLEX_UNIT_PX.
        this.textSize = TypedValue.applyDimension(type, textSize, displayMetrics);
        return this;
    }

    public FontStyleBuilder withTypeface(Typeface typeface) {
        this.typeface = typeface;
        return this;
    }
}
