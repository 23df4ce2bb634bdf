/*
 * Exposes the help button and three text views of a stock-rating list header. inflate builds the
 * gto_stock_rating_list_header_view layout and returns its binding cast to this type. Fields are
 * set once in the constructor, by parameter position rather than by parameter name.
 */
package app.databinding2;

import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class StockRatingHeaderBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final ImageButton helpButton;
    @androidx.annotation.NonNull
    public final FibiFontTextView ratingDate;
    @androidx.annotation.NonNull
    public final FibiFontTextView ratingTitle;
    @androidx.annotation.NonNull
    public final FibiFontTextView ratingValue;

    public static StockRatingHeaderBinding inflate(@androidx.annotation.NonNull final android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup viewGroup, final boolean attachToViewGroup) {
        // Uses the default binding component. The cast holds only if the library maps this layout
        // to a subclass of this type.
        return (StockRatingHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.gto_stock_rating_list_header_view, viewGroup, attachToViewGroup, DataBindingUtil.getDefaultComponent());
    }

    public

    StockRatingHeaderBinding(Object bindingComponent
        , @androidx.annotation.NonNull android.view.View root
        , int localFieldCount
        , com.evnenix.ui.views.fonts.FibiFontTextView BonusesMonthItemText
        , com.evnenix.ui.views.fonts.FibiFontTextView BonusesAmountItem
        , com.evnenix.ui.views.fonts.FibiFontTextView BonusesYearItem
        , android.widget.ImageButton helpImageButton
        , com.evnenix.ui.views.fonts.FibiFontTextView ratingTitle
        , com.evnenix.ui.views.fonts.FibiFontTextView ratingTitleText2
    ) {
        super(bindingComponent, root, localFieldCount);
        // helpButton takes the fourth view argument, the only ImageButton.
        this.helpButton = helpImageButton;
        // ratingDate takes the first view argument, ratingTitle the second, and ratingValue the
        // fifth, which is the parameter named ratingTitle.
        this.ratingDate = BonusesMonthItemText;
        this.ratingTitle = BonusesAmountItem;
        this.ratingValue = ratingTitle;
    }
}
