package app.databinding2;

import androidx.databinding.ViewDataBinding;

/**
 * Holds a total-value amount view, a RecyclerView and two optional text views of a value-list
 * layout. All are final fields set once in the constructor, by parameter position rather than by
 * name. The two text fields are annotated nullable, so callers should check them before use.
 */
public abstract class ValueListBindingBase extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final com.evnenix.ui.views.AmountTextView value;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView overviewDepositsRecyclerView;
    @androidx.annotation.Nullable
    public final com.evnenix.ui.views.fonts.FibiFontTextView allFundSum;
    @androidx.annotation.Nullable
    public final com.evnenix.ui.views.fonts.FibiFontTextView moreInfoLink;

    public

    ValueListBindingBase(Object bindingComponent
        , @androidx.annotation.NonNull android.view.View root
        , int localFieldCount
        , com.evnenix.ui.views.fonts.FibiFontTextView FundsSummaryLabel
        , com.evnenix.ui.views.fonts.FibiFontTextView overviewStockNameTV
        , com.evnenix.ui.views.fonts.FibiFontTextView subtitle
        , androidx.recyclerview.widget.RecyclerView rvDataList
        , com.evnenix.ui.views.fonts.FibiFontTextView titleTV
        , android.widget.FrameLayout titleLayout
        , com.evnenix.ui.views.AmountTextView totalValueTV
    ) {
        super(bindingComponent, root, localFieldCount);
        // allFundSum takes the first view argument and moreInfoLink the second, the one named
        // overviewStockNameTV.
        this.allFundSum = FundsSummaryLabel;
        this.moreInfoLink = overviewStockNameTV;
        // The list field takes rvDataList, and value takes the last argument, totalValueTV.
        this.overviewDepositsRecyclerView = rvDataList;
        this.value = totalValueTV;
    }
}
