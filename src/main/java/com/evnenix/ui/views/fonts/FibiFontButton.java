/*
 * A Button that applies a font from a styled attribute, falling back to the string resource
 * reforma_medium. It greys its text when disabled: the color present at construction is kept and
 * restored by setEnabled(true).
 */
package com.evnenix.ui.views.fonts;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Button;

import app.navigation.SpanUtils;

import com.evnenix.R;

public class FibiFontButton extends Button {

    public int enabledTextColor;

    public FibiFontButton(Context context) {
        super(context);
        // No attributes are read here, so the button keeps the platform font.
        enabledTextColor = getCurrentTextColor();
    }

    public FibiFontButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(attrs);
    }

    public FibiFontButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(attrs);
    }

    public void loadAttributes(AttributeSet attrs) {
        if (!isInEditMode()) {
            final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.FibiFontButton);
            String textFont = a.getString(0);
            textFont = textFont == null ? getResources().getString(R.string.reforma_medium) : textFont;

            // Captured after super has applied the XML and style, so this is the inflated color;
            // later setTextColor calls don't update it, and setEnabled(true) brings back this
            // value.
            enabledTextColor = getCurrentTextColor();

            setFont(textFont);
            a.recycle();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        // Every setEnabled call overwrites the text color, so a color set directly between calls
        // is lost.
        setTextColor(enabled ? enabledTextColor : getResources().getColor(R.color.textDisabled));
    }

    public void setFont(String font){
        SpanUtils.applyFont(this, font);
    }
}
