/*
 * Gives an amount row binding public final handles to its views, so code holding the binding
 * reaches the amount, percent, icon and layout views without looking them up. A concrete subclass
 * finds the views and passes them in. The constructor first gives the binding component, root view
 * and local field count to ViewDataBinding, then copies each view argument into its field. Several
 * fields take an argument with a different name, such as removeButton from actionBtn and
 * layoutThree from spinnerLayout.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.PercentTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class AmountRowBase extends ViewDataBinding {

    public final AmountTextView amountOne;
    public final ImageButton removeButton;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final LinearLayout layoutOne;
    public final AmountTextView amountTwo;
    public final FibiFontTextView labelText;
    public final FrameLayout frameLayout;
    public final LinearLayout layoutTwo;
    public final PercentTextView percentOne;
    public final PercentTextView percentTwo;
    public final LinearLayout rootLayout;
    public final LinearLayout layoutThree;
    /**
     * Arguments are matched by position, so a subclass must keep this order; swapping the two
     * AmountTextView or the two PercentTextView arguments still compiles but wires each field to
     * the other view.
     */
    public AmountRowBase(Object bindingComponent, View root, int localFieldCount
            , AmountTextView amountOne
            , ImageButton actionBtn
            , View barrier
            , ImageView icon
            , ImageView iconTwo
            , LinearLayout labelLayout
            , AmountTextView secondAmountText
            , FibiFontTextView labelText
            , FrameLayout progressBar
            , LinearLayout secondaryValueLayout
            , LinearLayout spinnerLayout
            , PercentTextView percentOne
            , PercentTextView percentTwo
            , LinearLayout upperSecondaryLayout
            , View verticalLine
            , FibiFontTextView statusText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.amountOne = amountOne;
        this.removeButton = actionBtn;
        this.iconOne = icon;
        this.iconTwo = iconTwo;
        this.layoutOne = labelLayout;
        this.amountTwo = secondAmountText;
        this.labelText = labelText;
        this.frameLayout = progressBar;
        this.layoutTwo = secondaryValueLayout;
        this.percentOne = percentOne;
        this.percentTwo = percentTwo;
        // rootLayout holds the upperSecondaryLayout argument, not the root view handed to the
        // superclass.
        this.rootLayout = upperSecondaryLayout;
        this.layoutThree = spinnerLayout;
    }
}
