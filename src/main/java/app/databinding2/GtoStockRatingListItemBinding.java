/*
 * Abstract binding for a rating list row. inflate builds the row layout through the data binding
 * runtime and returns the matching subclass. That subclass's constructor keeps five text views and
 * an amount view in public final fields for an adapter to fill.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class GtoStockRatingListItemBinding extends ViewDataBinding {

    // ---- static ----

    @NonNull
    public static GtoStockRatingListItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        // With attachToParent false the row is not added to container, which then only supplies
        // layout parameters. The component is whatever DataBindingUtil holds as default, which may
        // be null.
        return ViewDataBinding.inflateInternal(inflater, R.layout.gto_stock_rating_list_item_view, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }


    // ---- layout ----
    @NonNull
    public final FibiFontTextView ratingLabel;
    @NonNull
    public final FibiFontTextView priceText;
    @NonNull
    public final FibiFontTextView changeText;
    @NonNull
    public final FibiFontTextView dateText;
    @NonNull
    public final FibiFontTextView rateText;
    @NonNull
    public final AmountTextView amountText;

    public GtoStockRatingListItemBinding(Object bindingComponent, View root, int localFieldCount
            , FibiFontTextView ratingLabel
            , FibiFontTextView priceText
            , FibiFontTextView changeText
            , FibiFontTextView dateText
            , FibiFontTextView rateText
            , AmountTextView amountText
    ) {
        // localFieldCount comes from the concrete subclass and sizes the base class's tracking of
        // observed fields.
        super(bindingComponent, root, localFieldCount);

        // ---- layout ----
        this.ratingLabel = ratingLabel;
        this.priceText = priceText;
        this.changeText = changeText;
        this.dateText = dateText;
        this.rateText = rateText;
        this.amountText = amountText;
    }

}
