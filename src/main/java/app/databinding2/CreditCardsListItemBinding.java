/*
 * Abstract binding for a credit card list item layout that keeps a set of the constructor's views
 * in public final fields. Callers obtain an instance through inflateView, which inflates the
 * layout and lets the data binding library build the concrete binding for it. The class stores
 * references and runs no binding logic of its own.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.evnenix.R;
import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class CreditCardsListItemBinding extends ViewDataBinding {

    public final View divider;
    public final AmountTextView amountOne;
    public final AmountTextView amountThree;
    public final AmountTextView amountTwo;
    public final FibiFontTextView cardActionText;
    public final View cardBalanceDivider;
    public final FibiFontTextView cardBalanceText;
    public final RelativeLayout cardBalanceText2;
    public final LinearLayout cardBodyLayout;
    public final ImageView cardEdit;
    public final FibiFontTextView cardExpiry;
    public final View cardFooterDivider;
    public final RelativeLayout cardFooterLayout2;
    public final FibiFontTextView cardHolderName;
    public final FibiFontTextView cardNumber;
    public final LinearLayout cardStatusLayout;
    public final FibiFontTextView cardStatusText;
    public final FibiFontTextView labelOne;
    public final FibiFontTextView labelTwo;

    /**
     * Positional callers must follow this parameter order, where amountTwo comes before
     * amountThree. Several fields take views from a differently named parameter:
     * cardBalanceDivider from balanceDivider, cardActionText from costText and cardFooterLayout2
     * from cardFooterLayout.
     */
    public CreditCardsListItemBinding(Object bindingComponent, View root, int localFieldCount, View divider, AmountTextView amountOne, AmountTextView amountTwo, AmountTextView amountThree, LinearLayout balanceLayout2, FibiFontTextView labelOne, FibiFontTextView   labelOne2, FibiFontTextView labelTwo, FibiFontTextView labelTwo2, ImageView cardEdit, LinearLayout cardStatusLayout, FibiFontTextView cardNumber, FibiFontTextView cardExpiry, View cardFooterDivider, LinearLayout cardActionLayout, LinearLayout cardActionLayout2, LinearLayout cardStatusLayout2, ImageView infoImage, FibiFontTextView cardStatusText, View balanceDivider, FibiFontTextView cardHolderName, FibiFontTextView cardBalanceText, RelativeLayout cardHeaderLayout, View view, LinearLayout spare_v_LL, FibiFontTextView costText, FibiFontTextView cancelBtnText, RelativeLayout cardFooterLayout, FibiFontTextView cardFooterSubTitle) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.amountOne = amountOne;
        this.amountTwo = amountTwo;
        this.amountThree = amountThree;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.cardEdit = cardEdit;
        this.cardStatusLayout = cardStatusLayout;
        this.cardNumber = cardNumber;
        this.cardExpiry = cardExpiry;
        this.cardFooterDivider = cardFooterDivider;
        // cardBodyLayout receives the cardStatusLayout2 argument; the cardStatusLayout argument
        // goes to the field with that name instead.
        this.cardBodyLayout = cardStatusLayout2;
        this.cardStatusText = cardStatusText;
        this.cardBalanceDivider = balanceDivider;
        this.cardHolderName = cardHolderName;
        this.cardBalanceText = cardBalanceText;
        // Holds the RelativeLayout passed as cardHeaderLayout, although the field name ends in
        // Text2.
        this.cardBalanceText2 = cardHeaderLayout;
        this.cardActionText = costText;
        this.cardFooterLayout2 = cardFooterLayout;
    }

    public static CreditCardsListItemBinding inflateView(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        // Uses the default binding component, and the cast holds only if the binding built for
        // credit_cards_list_item extends this class. With attachToRoot false, the container only
        // supplies layout parameters and the caller must add the returned root view itself.
        return (CreditCardsListItemBinding) inflateInternal(inflater, R.layout.credit_cards_list_item, container, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
