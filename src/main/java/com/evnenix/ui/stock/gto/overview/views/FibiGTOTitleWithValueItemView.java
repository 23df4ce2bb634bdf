/*
 * A compound row view that inflates a layout holding a label and two alternative value views, a
 * caption text and an amount text, and shows at most one value view at a time. initView runs once
 * from every constructor. It reads the styled attributes to set the colors, caption font, caption
 * size, top spacing and title. After that, callers choose which value view to show through
 * setLabelAndValue, setTextValue or setPercentValue, and getAmountText reads back from whichever
 * one is visible. Every method works through the shared binding, which exists only after initView
 * has run.
 */
package com.evnenix.ui.stock.gto.overview.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import app.databinding2.AbstractAmountRowBinding;
import app.navigation.AmountFormatter;
import app.ui.accessibility.AccessibilityUtils;

import com.evnenix.R;
import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class FibiGTOTitleWithValueItemView extends LinearLayout {

    public AbstractAmountRowBinding binding;
    public int valueTextSize;
    public int valueColor;
    public int titleColor;
    public String title;
    public int marginTop;
    /**
     * Stored by each constructor before initView, because initView needs it to get the inflater.
     */
    public Context context;
    public String fontFamily;

    public FibiGTOTitleWithValueItemView(Context context) {
        super(context);
        this.context = context;
        initView(null, 0);
    }

    public FibiGTOTitleWithValueItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(attrs, 0);
    }

    public FibiGTOTitleWithValueItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView(attrs, defStyle);
    }

    public void initView(AttributeSet attrs, int defStyle) {
        // Load attributes
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated and attached to this view; every later method reaches the label, caption and
        // amount through this binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.gto_stock_market_item_view, this, true);

        TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.FibiGTOTitleWithValueItem, defStyle, 0);

        valueTextSize = (int) a.getDimension(5, getResources().getDimensionPixelSize(R.dimen.font_size_6));
        title = a.getString(1);
        valueColor = a.getColor(2, getResources().getColor(R.color.t19));
        titleColor = a.getColor(0, getResources().getColor(R.color.cadet_gray));
        marginTop = (int) a.getDimension(3, getResources().getDimensionPixelSize(R.dimen.gto_title_with_value_view_margin_default));
        // Each attribute read falls back to a resource default when the attribute is absent; the
        // font family needs an explicit null check because getString takes no default.
        fontFamily = a.getString(4);
        if (fontFamily == null) {
            fontFamily = getResources().getString(R.string.roboto_regular);
        }

        // The value color goes to both value views, but the font and text size go only to the
        // caption, so the amount view keeps its own font and size.
        binding.caption.setTextColor(valueColor);
        binding.amount.setTextColor(valueColor);
        binding.label.setTextColor(titleColor);
        binding.caption.setFont(fontFamily);
        binding.caption.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueTextSize);
        setTitle(title);
        setMarginText(marginTop);
    }

    /**
     * Colors the caption by sign, e.g. -1.5 gives red, 0 gives gray and 2 gives green; this
     * replaces the value color set at construction, and later setTextValue calls do not restore
     * it.
     */
    private void setPercentViewColor(double amount) {
        // Set text color percent
        if (amount < 0) {
            binding.caption.setTextColor(getResources().getColor(R.color.red_percent));
        } else if (amount == 0) {
            binding.caption.setTextColor(getResources().getColor(R.color.gray_cadet));
        } else {
            binding.caption.setTextColor(getResources().getColor(R.color.green_percent));
        }
    }

    /**
     * Hides the caption entirely and shows the amount; a null or empty value leaves the amount
     * INVISIBLE rather than GONE, so the row keeps its height, and any earlier amount text stays
     * in the view. Accessibility traversal then reaches the amount right after the label.
     */
    public void setLabelAndValue(CharSequence title, String value) {
        binding.label.setText(title);
        binding.caption.setVisibility(GONE);
        binding.amount.setVisibility(INVISIBLE);
        if (value != null && !value.isEmpty()) {
            binding.amount.setVisibility(VISIBLE);
            binding.amount.setText(value);
        }
        AccessibilityUtils.TraversalOrderDelegate.setTraversalAfter(binding.amount, binding.label);
    }

    /**
     * Mirrors setLabelAndValue with the roles swapped: the amount becomes GONE and the caption
     * carries the value.
     */
    public void setTextValue(CharSequence title, String value) {
        binding.label.setText(title);
        binding.amount.setVisibility(GONE);
        binding.caption.setVisibility(INVISIBLE);
        if (value != null && !value.isEmpty()) {
            binding.caption.setVisibility(VISIBLE);
            binding.caption.setText(value);
        }
        AccessibilityUtils.TraversalOrderDelegate.setTraversalAfter(binding.caption, binding.label);
    }

    /**
     * The string is parsed with AmountFormatter.parsePercent only to choose the caption color by
     * sign; the caption shows the original string unchanged.
     */
    public void setPercentValue(CharSequence title, String value) {
        setTextValue(title, value);
        double amount = AmountFormatter.parsePercent(value);
        setPercentViewColor(amount);
    }

    /**
     * When the caption is not visible this returns the amount's text, even if the amount is
     * INVISIBLE after an empty value.
     */
    public CharSequence getAmountText() {
        if(binding.caption.getVisibility() == VISIBLE)
            return binding.caption.getText();
        else
            return binding.amount.getText();
    }

    public AmountTextView getAmountTextView() {
        return binding.amount;
    }

    public FibiFontTextView getTextView() {
        return binding.caption;
    }

    /**
     * Both value views get the same top margin; the casts require their parents to give them
     * LinearLayout.LayoutParams, otherwise a ClassCastException is thrown.
     */
    public void setMarginText(int margin) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.caption.getLayoutParams();
        params.setMargins(0, margin, 0, 0);
        binding.caption.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) binding.amount.getLayoutParams();
        params.setMargins(0, margin, 0, 0);
        binding.amount.setLayoutParams(params);
    }

    public void setTitle(CharSequence text) {
        binding.label.setText(text);
    }
}
