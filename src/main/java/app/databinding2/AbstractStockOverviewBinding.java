/*
 * Base binding for a stock overview screen with a title, an amount, a pie chart and a content
 * area. A subclass resolves the views from the inflated layout and passes them to this
 * constructor, which keeps the ones callers reach through public final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.ixvevio.charting.visuals.SciPieChartSurface;

public abstract class AbstractStockOverviewBinding extends ViewDataBinding {

    public final AmountTextView amountView;

    public final LinearLayout contentLayout;

    public final ConstraintLayout mainLayout;

    public final SciPieChartSurface pieChart;

    public final FibiFontTextView subtitleText;

    public final FibiFontTextView titleText;

    public final AmountTextView totalAmountView;

    /**
     * Arguments are positional and several share a type, so swapping two text views or two amount
     * views would compile yet wire the wrong view. The fields keep seven of these views: main
     * layout, title, amount, chart, content, subtitle and total.
     */
    public AbstractStockOverviewBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout mainLayout, FibiFontTextView titleText, AmountTextView amountView, ConstraintLayout innerLayout, LinearLayout legendLayout, FrameLayout chartFrame, SciPieChartSurface pieChart, LinearLayout contentLayout, FibiFontTextView firstLabel, FibiFontTextView secondLabel, FibiFontTextView thirdLabel, FibiFontTextView fourthLabel, FibiFontTextView fifthLabel, FibiFontTextView sixthLabel, FibiFontTextView subtitleText, AmountTextView totalAmountView) {
        super(bindingComponent, root, localFieldCount);
        this.mainLayout = mainLayout;
        this.titleText = titleText;
        this.amountView = amountView;
        this.pieChart = pieChart;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.totalAmountView = totalAmountView;
    }

}
