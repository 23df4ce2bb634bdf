/*
 * Checked text view that passes a font name from its XML attributes to SpanUtils.applyFont. The
 * two shorter constructors use the platform checkedTextViewStyle as the default style.
 */
package com.evnenix.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import app.navigation.SpanUtils;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import com.evnenix.R;

/**
 * Custom implementation of checkedTextView that allows to set font
 *
 */
public class FibiCheckedTextView extends AppCompatCheckedTextView {

    public FibiCheckedTextView(Context context, AttributeSet set, int defStyle) {
        super(context, set, defStyle);
        initView(set);
    }

    public FibiCheckedTextView(Context context, AttributeSet set) {
        super(context, set, android.R.attr.checkedTextViewStyle);
        initView(set);
    }

    public FibiCheckedTextView(Context context) {
        super(context, null, android.R.attr.checkedTextViewStyle);
        initView(null);
    }

    public final void initView(AttributeSet set) {
        String font = null;

        // Only views with attributes get a font. When index 1 of the FibiCheckableTextView
        // styleable is absent or empty, the reforma_regular string resource names the font
        // instead, and views built in code keep their default typeface.
        if (set != null) {
            TypedArray ta = getContext().obtainStyledAttributes(set, R.styleable.FibiCheckableTextView);
            font = ta.getString(1);
            font = TextUtils.isEmpty(font) ? getContext().getString(R.string.reforma_regular) : font;
            SpanUtils.applyFont(this, font);
            ta.recycle();
        }
    }
}
