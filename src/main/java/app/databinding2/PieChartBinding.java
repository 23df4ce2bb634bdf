/*
 * Holds the views of a pie chart panel: the chart surface, left and right percent texts, four text
 * views and a close button. The constructor also takes a labels layout, a shadow frame and an
 * upper-lower labels layout. It stores only the eight views that are fields, after the base
 * constructor has run.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.PercentTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.ixvevio.charting.visuals.SciPieChartSurface;

public abstract class PieChartBinding extends ViewDataBinding {

    @NonNull
    public final FibiFontTextView firstText;
    @NonNull
    public final FibiFontTextView secondText;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final PercentTextView leftPercent;
    @NonNull
    public final SciPieChartSurface pieChart;
    @NonNull
    public final PercentTextView rightPercent;
    @NonNull
    public final FibiFontTextView topText;
    @NonNull
    public final FibiFontTextView bottomText;

    public PieChartBinding(@Nullable Object bindingComponent, @NonNull View
    root, int localFieldCount
            , FibiFontTextView firstText, FibiFontTextView secondText, ImageButton closeButton
            , PercentTextView leftPercent, LinearLayout labelsLayout, SciPieChartSurface pieChart
            , PercentTextView rightPercent, FrameLayout shadowChart, FibiFontTextView topText
            , LinearLayout upperLowerLabels, FibiFontTextView bottomText

    ) {
        super(bindingComponent, root, localFieldCount);
        // Fields are assigned from the parameters with the same names. labelsLayout, shadowChart
        // and upperLowerLabels have no field, so those views are reachable only through the root
        // view.
        this.firstText = firstText;
        this.secondText = secondText;
        this.closeButton = closeButton;
        this.leftPercent = leftPercent;
        this.pieChart = pieChart;
        this.rightPercent = rightPercent;
        this.topText = topText;
        this.bottomText = bottomText;

    }


}
