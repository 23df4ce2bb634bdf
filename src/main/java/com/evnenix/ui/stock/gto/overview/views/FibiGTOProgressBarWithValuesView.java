/*
 * Shows two or three values as labelled statistic items over one progress bar whose segments are
 * sized by each value's share of the total. Callers set the first segment and optionally the
 * second, then call setValues with the third, which computes whole percentages and draws
 * everything. The drawable from XML serves as both the bar background and its progress drawable.
 */
package com.evnenix.ui.stock.gto.overview.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import app.databinding2.GtoIndexStatisticsBinding;
import app.navigation.AmountFormatter;

import com.evnenix.R;

public class FibiGTOProgressBarWithValuesView extends LinearLayout {

    public GtoIndexStatisticsBinding binding;
    /**
     * Default segments have a null value. A second segment left this way makes setValues use the
     * two-segment layout.
     */
    public ValueSegment firstValue = new ValueSegment();
    public ValueSegment secondValue = new ValueSegment();
    public ValueSegment thirdValue = new ValueSegment();
    /**
     * Comes from the styleable's first attribute and is null when that attribute is not set.
     */
    public Drawable progressDrawable;
    public Context context;

    public FibiGTOProgressBarWithValuesView(Context context) {
        super(context);
        this.context = context;
        initViews(null, 0);
    }

    public FibiGTOProgressBarWithValuesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews(attrs, 0);
    }

    public FibiGTOProgressBarWithValuesView(Context context, AttributeSet attrs,
                                            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews(attrs, defStyleAttr);
    }

    public void initViews(AttributeSet attrs, int defStyle) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(inflater, R.layout.gto_progress_bar_with_values_view, this, true);

        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.FibiGTOProgressBarWithValuesView, defStyle, 0);

        progressDrawable = a.getDrawable(0);

        a.recycle();

        setBackgroundStyle(progressDrawable);
    }

    public void setFirstValue(String value, boolean isPercent, String description, int color) {
        firstValue = new ValueSegment(value, isPercent, description, color);
    }

    public void setSecondValue(String value, boolean isPercent, String description, int color) {
        secondValue = new ValueSegment(value, isPercent, description, color);
    }

    /**
     * Stores the third segment and redraws using whatever first and second segments are set at
     * that moment, so the other setters must be called first.
     */
    public void setValues(String value, boolean isPercent, String description, int color) {

        thirdValue = new ValueSegment(value, isPercent, description, color);

        int firstPercent = 0;
        int secondPercent = 0;
        int thirdPercent = 0;
        if (firstValue != null && thirdValue != null) {
            double firstValueNumber = AmountFormatter.parseAmount(firstValue.value);
            double thirdValueNumber = AmountFormatter.parseAmount(thirdValue.value);
            if (secondValue != null && secondValue.value != null) {
                double secondValueNumber = AmountFormatter.parseAmount(secondValue.value);
                double sum = firstValueNumber + secondValueNumber + thirdValueNumber;
                // Later segments are rounded and the first takes the remainder, so the three
                // shares total 100. Example: values 1, 1 and 1 give a multiplier of 33.33, third
                // and second 33, first 34. A zero sum leaves all shares at 0.
                if (sum != 0) {
                    double multiplier = 100 / sum;
                    thirdPercent = (int) Math.round(thirdValueNumber * multiplier);
                    secondPercent = (int) Math.round(secondValueNumber * multiplier);
                    firstPercent = 100 - thirdPercent - secondPercent;
                }
            } else {
                // Two-segment example: first 1 and third 2 give third round(66.67) = 67 and first
                // 33.
                double sum = firstValueNumber + thirdValueNumber;
                if (sum != 0) {
                    double multiplier = 100 / sum;
                    thirdPercent = (int) Math.round(thirdValueNumber * multiplier);
                    firstPercent = 100 - thirdPercent;
                }
            }
        }

        if (firstValue != null && thirdValue != null) {
            // The first segment's flag decides for both first and third: when set they show the
            // computed shares, otherwise their raw value strings. The second segment follows its
            // own flag.
            if (firstValue.isPercent) {
                binding.indexChartOne.setValue(String.valueOf(firstPercent),
                        firstValue.isPercent, firstValue.color);
                binding.indexChartThree.setValue(String.valueOf(thirdPercent),
                            thirdValue.isPercent, thirdValue.color);
            } else {
                binding.indexChartOne.setValue(firstValue.value, firstValue.isPercent, firstValue.color);
                binding.indexChartThree.setValue(thirdValue.value, thirdValue.isPercent, thirdValue.color);
            }

            binding.indexChartOne.setTitle(firstValue.title);
            binding.indexChartThree.setTitle(thirdValue.title);

            if (secondValue != null && secondValue.value != null) {
                binding.indexChartTwo.setVisibility(VISIBLE);
                if (secondValue.isPercent) {
                    binding.indexChartTwo.setValue(String.valueOf(secondPercent),
                            secondValue.isPercent, secondValue.color);
                } else {
                    binding.indexChartTwo.setValue(secondValue.value, secondValue.isPercent, secondValue.color);
                }

                binding.indexChartTwo.setTitle(secondValue.title);
                // The bar shows first up to firstPercent, second up to first plus second, and
                // third for the rest. The max is 100 in both branches by construction, or 0 when
                // all values are zero.
                binding.progressBar.setSecondaryProgress(firstPercent + secondPercent);
                binding.progressBar.setMax(firstPercent + secondPercent + thirdPercent);
            } else {
                binding.progressBar.setMax(firstPercent + thirdPercent);
            }

            binding.progressBar.setProgress(firstPercent);
            binding.progressBar.setProgressDrawable(progressDrawable);

            setValuesVisibility(true);
        }
    }

    public void setValuesVisibility(boolean isVisible) {
        binding.chartContainer.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setBackgroundStyle(Drawable drawable) {
        binding.progressBar.setBackground(drawable);
    }

    /**
     * Holds one segment: its raw value string, whether to show it as a percentage, its caption and
     * its tint color.
     */
    public static class ValueSegment {

        public String value;
        public boolean isPercent;
        public String title;
        public int color;

        public ValueSegment() {
        }

        public ValueSegment(String value, boolean isPercent, String title, int color) {
            this.value = value;
            this.isPercent = isPercent;
            this.title = title;
            this.color = color;
        }
    }
}
