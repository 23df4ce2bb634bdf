/*
 * Shows three parsed amounts on a 0 to 100 progress bar. After reordering, the largest is the
 * upper bound and the smallest the lower bound, and the value between them sets the fill and
 * places an icon and its own label above that point. setScores drives the whole view.
 * positionMarker depends on measured widths, which is why it runs in a posted runnable.
 */
package com.evnenix.ui.stock.gto.stock.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import app.databinding2.ProgressAmountBaseBinding;
import app.navigation.AmountFormatter;

import com.evnenix.R;

public class FibiGTOProgressBarWithScoreMarksView extends LinearLayout
{
    public Context context;
    public ProgressAmountBaseBinding binding;

    public void initView(AttributeSet attrs, int defStyle)
    {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(inflater, R.layout.gto_progress_bar_with_score_marks_layout, this, true);
    }

    public FibiGTOProgressBarWithScoreMarksView(Context context)
    {
        super(context);
        this.context = context;
        initView(null, 0);
    }

    public FibiGTOProgressBarWithScoreMarksView(Context context, AttributeSet attrs)
    {

        super(context, attrs);
        this.context = context;
        initView(attrs, 0);

    }

    public FibiGTOProgressBarWithScoreMarksView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(attrs, defStyleAttr);

    }

    // Centers the marker above the given percentage of the bar, clamped to the bar's width
    public final void positionMarker(int progress, View marker)
    {
        MarginLayoutParams markerParams = (MarginLayoutParams) marker.getLayoutParams();
        // The pixel offset of the percentage along the bar, e.g. a 400 px bar at progress 67 gives
        // 268.
        int progressX = (int) (binding.progress.getWidth() * progress * 0.01f);
        // Subtracting half the marker width centres it, and the clamp keeps it within 0 and
        // barWidth minus markerWidth. For example, a 40 px marker at 268 gets margin 248, and at
        // progress 2 the raw value 8 - 20 = -12 becomes 0.
        markerParams.leftMargin = Math.max(0, Math.min(binding.progress.getWidth() - marker.getWidth(), progressX - marker.getWidth() / 2));
        marker.setLayoutParams(markerParams);
        marker.setVisibility(View.VISIBLE);

    }

    public void setScores(String firstScore, String secondScore, String thirdScore)
    {
        double first = AmountFormatter.parseAmount(firstScore);
        double second = AmountFormatter.parseAmount(secondScore);
        double third = AmountFormatter.parseAmount(thirdScore);

        // first becomes the upper bound
        if (third > first)
        {
            first = third;
            third = AmountFormatter.parseAmount(firstScore);

        }

        // second becomes the lower bound, third the value between them
        if (third < second)
        {
            second = third;
            third = AmountFormatter.parseAmount(secondScore);

        }

        binding.amountFirst.setText(AmountFormatter.getFormatter().format(first));
        binding.amountSecond.setText(AmountFormatter.getFormatter().format(second));
        binding.amountThird.setText(AmountFormatter.getFormatter().format(third));

        // The middle value is scaled into the bounds' range. For example, scores "100", "0", "150"
        // reorder to first 150, second 0, third 100, giving round(100 * 100 / 150) = 67.
        int progress = (int) (Math.round((third - second) * (100.0 / (first - second))));
        binding.progress.setProgress(progress);
        binding.progress.setMax(100);
        binding.progress.setProgressDrawable(getResources().getDrawable(R.drawable.green_red_progress_bar));

        // Positioning is queued on the bar's message queue because getWidth returns 0 before
        // layout, which would put every marker at margin 0.
        binding.progress.post(() ->
        {
            positionMarker(progress, binding.icon);
            positionMarker(progress, binding.amountThird);
        });
    }
}
