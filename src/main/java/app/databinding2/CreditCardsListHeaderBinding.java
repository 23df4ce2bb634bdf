/*
 * Base binding for the credit cards list header, holding two amount views and four labels.
 * Subclasses pass the views by position, and the constructor stores them under ordinal names. The
 * pending amount and label become the first pair and the uncharged pair the second, while the date
 * label and the second uncharged label become the third and fourth labels.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

abstract public class CreditCardsListHeaderBinding extends ViewDataBinding {

    public final AmountTextView firstAmount;
    public final FibiFontTextView firstLabel;
    public final AmountTextView secondAmount;
    public final FibiFontTextView secondLabel;
    public final FibiFontTextView thirdLabel;
    public final FibiFontTextView fourthLabel;

    public CreditCardsListHeaderBinding(Object bindingComponent, View root, int localFieldCount
            , AmountTextView pendingAmount
            , FibiFontTextView pendingLabel
            , AmountTextView unchargedAmount
            , FibiFontTextView unchargedLabel
            , FibiFontTextView dateLabel
            , FibiFontTextView unchargedLabel2) {
        super(bindingComponent, root, localFieldCount);

        this.firstAmount = pendingAmount;
        this.firstLabel = pendingLabel;
        this.secondAmount = unchargedAmount;
        this.secondLabel = unchargedLabel;
        this.thirdLabel = dateLabel;
        this.fourthLabel = unchargedLabel2;

    }

    /**
     * Inflates the list header layout into the given container with the default component. When
     * attachToRoot is false, the caller adds the root to a parent itself.
     */
    public static CreditCardsListHeaderBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return (CreditCardsListHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.credit_cards_list_header, container,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
