package com.evnenix.ui.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

/**
 * Shows a change in percent, in green when it rises and in red when it falls. The sign is read
 * from the text set; resetStyle brings back the colour the layout gave.
 */
public class PercentTextView extends FibiFontTextView {

    public CharSequence displayText = "";
    public boolean positive = true;
    public ColorStateList defaultColors;

    public PercentTextView(Context context) {
        this(context, null);
    }

    public PercentTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        defaultColors = getTextColors();
    }

    public void setText(String value) {
        displayText = value == null ? "" : value.trim();
        String text = displayText.toString();
        positive = !text.startsWith("-") && !text.endsWith("-");
        boolean zero = text.replaceAll("[^1-9]", "").isEmpty();
        super.setText(displayText);
        if (!zero) {
            setTextColor(getResources().getColor(positive ? R.color.percent_positive : R.color.login_stock_percent_negative));
        } else if (defaultColors != null) {
            setTextColor(defaultColors);
        }
    }

    public CharSequence getDisplayText() {
        return displayText;
    }

    public boolean isPositive() {
        return positive;
    }

    public void resetStyle() {
        if (defaultColors != null) {
            setTextColor(defaultColors);
        }
    }
}
