/*
 * Holds the amount, title and percent views of a layout for subclasses and for callers that read
 * them directly. It adds no state beyond these three final references, which are set once in the
 * constructor.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;

public abstract class AmountPercentBindingBase extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final com.evnenix.ui.views.AmountTextView amount;
    @androidx.annotation.NonNull
    public final com.evnenix.ui.views.fonts.FibiFontTextView title;
    @androidx.annotation.NonNull
    public final com.evnenix.ui.views.PercentTextView percent;

    public

    AmountPercentBindingBase(Object bindingComponent
        , @androidx.annotation.NonNull android.view.View root
        , int localFieldCount
        , com.evnenix.ui.views.AmountTextView amountView
        , com.evnenix.ui.views.fonts.FibiFontTextView titleTV
        , com.evnenix.ui.views.PercentTextView percentTV
    ) {
        // The superclass is constructed first, with the root and local field count, before the
        // three views are stored.
        super(bindingComponent, root, localFieldCount);
        this.amount = amountView;
        this.title = titleTV;
        this.percent = percentTV;
    }
}
