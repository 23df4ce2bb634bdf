/*
 * A radio button whose typeface comes from a font name given in XML attributes or set later in
 * code. The name is passed to SpanUtils.applyFont. Only the two constructors that receive an
 * AttributeSet read a name during construction.
 */
package com.evnenix.ui.views.fonts;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RadioButton;

import app.navigation.SpanUtils;

import com.evnenix.R;

public class FibiFontRadioButton extends RadioButton {
    /**
     * No AttributeSet here, so no font is applied until setFont is called.
     */
    public FibiFontRadioButton(Context context) {
        super(context);
    }

    public FibiFontRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFontAttributes(attrs);
    }

    public FibiFontRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFontAttributes(attrs);
    }

    public void applyFontAttributes(AttributeSet aSet) {
        // Skipped in the layout editor preview. The array is recycled after the name at index 1
        // has been read.
        if (!isInEditMode()) {
            TypedArray array = getContext().obtainStyledAttributes(aSet, R.styleable.FibiFontTextView);
            String font = array.getString(1);
            if (font != null) {
                setFont(font);
            }
            array.recycle();
        }
    }

    public void setFont(int fontId) {
        setFont(getResources().getString(fontId));
    }

    public void setFont(String font) {
        SpanUtils.applyFont(this, font);
    }
}
