/*
 * Shows one statistic: a tinted icon, a caption and a value line whose text font, color and size
 * come from XML attributes. setValue formats numeric values and can wrap them as a percentage.
 */
package com.evnenix.ui.stock.gto.overview.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import app.databinding2.GtoIndexStatisticChartItemViewBinding;
import app.navigation.AmountFormatter;

import com.evnenix.R;

public class FibiGTOIndexStatisticChartItemView extends LinearLayout {

    public GtoIndexStatisticChartItemViewBinding binding;
    public String titleText;
    public int valueTextSize;
    /**
     * Used by initViews, so each constructor must assign it before calling initViews.
     */
    public Context context;

    public FibiGTOIndexStatisticChartItemView(Context context) {
        super(context);
        this.context = context;
        initViews(null, 0);
    }

    public FibiGTOIndexStatisticChartItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews(attrs, 0);
    }

    public FibiGTOIndexStatisticChartItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews(attrs, defStyleAttr);
    }

    public void setTitle(CharSequence title) {
        binding.subtitleText.setText(title);
    }

    /**
     * The icon is tinted even when value is null or empty, in which case the previous value text
     * stays. Numeric strings are reparsed and reformatted through AmountFormatter before the
     * percent resource or the trailing space is applied.
     */
    public void setValue(String value, boolean isPercent, int color) {
        binding.iconView.setColorFilter(color);

        if (!TextUtils.isEmpty(value)) {
            if (AmountFormatter.isNumeric(value)) {
                value = AmountFormatter.getFormatter().format(AmountFormatter.parseAmount(value));
            }
            if (isPercent) {
                binding.titleText.setText(context.getResources().getString(R.string.gto_indexes_chart_value_percent, value));
            } else {
                binding.titleText.setText(value + " ");
            }
        }
    }

    private void setValueTextSize(int valueTextSize) {
        binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueTextSize);
    }

    public void initViews(AttributeSet attrs, int defStyle) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(inflater, R.layout.gto_index_statistic_chart_item_view, this, true);

        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.FibiGTOIndexStatisticChartItem, defStyle, 0);

        // Attribute indexes follow the styleable order. The titleText attribute ends up in
        // subtitleText through setTitle, while the titleText view holds the value.
        titleText = a.getString(1);
        a.getResourceId(0, 0);
        // getDimension yields pixels, truncated to int, and the default is font_size_11 in pixels.
        // Both are applied with COMPLEX_UNIT_PX, so they are not scaled again.
        valueTextSize = (int) a.getDimension(4,
                context.getResources().getDimensionPixelSize(R.dimen.font_size_11));
        String valueFont = a.getString(3);

        int valueTextColor = a.getColor(2,
                context.getResources().getColor(R.color.cadet_gray));
        binding.titleText.setFont(valueFont);

        binding.titleText.setTextColor(valueTextColor);
        setTitle(titleText);
        setValueTextSize(valueTextSize);

        a.recycle();
    }

}
