/*
 * Two-line button that inflates the button_two_lines layout into itself and keeps references to
 * its two text views and root layout. Each constructor runs initViews, which inflates first and
 * then calls setAttributes. The views must exist before setAttributes runs, because it sets text
 * and colors from the XML attributes. The enabled state is passed to both lines, and clicks are
 * refused while disabled.
 */
package com.evnenix.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnenix.R;

public class FibiButtonTwoLines extends FrameLayout {

    public TextView    line1;
    public TextView    line2;
    /**
     * Null when built without attributes; -1 also counts as no color, and either case leaves the
     * layout's own color in place.
     */
    public Integer     backgroundColor;
    public Integer     textColor;
    public LinearLayout root;

    public FibiButtonTwoLines(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(attrs);
    }

    public FibiButtonTwoLines(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(attrs);
    }

    public FibiButtonTwoLines(Context context) {
        super(context);
        initViews(null);
    }

    public final void initViews(AttributeSet attrs) {
        LayoutInflater inf = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inf.inflate(R.layout.button_two_lines, this, true);

        this.line1 = (TextView) v.findViewById(R.id.line1);
        this.line2 = (TextView) v.findViewById(R.id.line2);
        this.root = (LinearLayout) v.findViewById(R.id.mainLayout);

        setAttributes(attrs);
    }

    public void setAttributes(AttributeSet attrs) {
        String line1Text = null;
        String line2Text = null;

        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.FibiButtonTwoLines);
            // Indices follow the FibiButtonTwoLines styleable: 1 and 2 are the text lines, 3 is
            // the text color, and 0 is the background. Missing text becomes an empty string, so
            // both lines are always reset.
            line1Text = ta.getString(1);
            line2Text = ta.getString(2);
            this.textColor = ta.getColor(3, -1);
            this.backgroundColor = ta.getColor(0, -1);
            ta.recycle();
        }

        if (line2Text == null) {
            line2Text = "";
        }

        line1Text = line1Text == null ? "" : line1Text;
        this.setLine1(line1Text);
        this.setLine2(line2Text);

        if (this.backgroundColor != null && this.backgroundColor != -1) {
            this.root.setBackgroundColor(this.backgroundColor);
        }

        if (this.textColor != null && this.textColor != -1) {
            this.line1.setTextColor(this.textColor);
            this.line2.setTextColor(this.textColor);
        }
    }

    public void setLine1(CharSequence text) {
        this.line1.setText(text);
    }

    public void setLine2(CharSequence text) {
        this.line2.setText(text);
    }

    @Override
    public void setEnabled(boolean isEnabled) {
        super.setEnabled(isEnabled);
        // Passing the state to the text views lets their own enabled and disabled styles apply.
        this.line1.setEnabled(isEnabled);
        this.line2.setEnabled(isEnabled);
    }

    /**
     * Shows / Hides the second line
     */
    public void setVisibleLine2(boolean value) {
        // GONE also removes the line's space from the layout, unlike INVISIBLE.
        int visibility = value ? View.VISIBLE : View.GONE;
        this.line2.setVisibility(visibility);
    }

    @Override
    public boolean performClick() {
        // A disabled button returns false without running its click listener.
        if (!this.isEnabled()) { return false; }

        return super.performClick();
    }
}
