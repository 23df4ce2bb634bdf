/*
 * Text span that forces a given Typeface onto text both when it is drawn and when it is measured,
 * so layout widths match the rendered font. The font is loaded from the asset path font/<family>.
 * If that fails, a system family of that name is used, bold when the name ends in "bold".
 * applyTypeface then fakes any bold or italic that the paint's previous typeface had and the new
 * one lacks.
 */
package app.ui.font;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class CustomFontSpan extends TypefaceSpan {
    public Typeface typeface;

    public CustomFontSpan(Context context, int styleResId) {
        this(context, context.getString(styleResId));
    }

    public CustomFontSpan(Context context, String fontName) {
        super(fontName);

        // Load custom font
        try {
            typeface = Typeface.createFromAsset(context.getAssets(), "font/" + getFamily());
        } catch (Exception e) {
            typeface = Typeface.create(getFamily(),
                    getFamily().endsWith("bold") ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    public CustomFontSpan(String family, Typeface type) {
        super(family);
        typeface = type;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyTypeface(ds, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyTypeface(paint, typeface);
    }

    public static void applyTypeface(Paint paint, Typeface tf) {
        Typeface old = paint.getTypeface();
        int oldStyle = old == null ? 0 : old.getStyle();

        // These are the style bits the old typeface had and the new one lacks. For example, old
        // BOLD_ITALIC (3) and new NORMAL (0) give 3, so both fake bold and skew apply. Old BOLD
        // with new BOLD gives 0, so neither applies.
        int fake = oldStyle & ~tf.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fake & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }

        paint.setTypeface(tf);
    }

}
