/*
 * A ProgressBar whose constructors all pass R.style.FibiProgressBar as the third ProgressBar
 * argument.
 */
package com.evnenix.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.evnenix.R;

public class FibiProgressBar extends ProgressBar {
    public FibiProgressBar(Context context) {
        super(context, null, R.style.FibiProgressBar);
    }

    public FibiProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, R.style.FibiProgressBar);
    }

    public FibiProgressBar(Context context, AttributeSet attrs, int defStyle) {
        // The caller's defStyle is not used; the same value as in the other constructors is
        // passed.
        super(context, attrs, R.style.FibiProgressBar);
    }
}
