/*
 * Base binding for the card details step layout that keeps the card icon, name and number views as
 * public fields for subclasses and callers.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class CreditCardStep3Binding extends ViewDataBinding {

    public final ImageView cardDigitalIcon;

    public final FibiFontTextView cardDigitalName;

    public final FibiFontTextView cardDigitalNumber;

    public static CreditCardStep3Binding bind(View rootView) {
        // Binds an already inflated view using the default component; the view must come from
        // order_credit_card_step3_card_details_pattern_regular, since the result is cast to this
        // type.
        return (CreditCardStep3Binding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), rootView, R.layout.order_credit_card_step3_card_details_pattern_regular);
    }

    public CreditCardStep3Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView cardDigitalIcon, FibiFontTextView cardDigitalName, View warrantyCard2, FibiFontTextView warrantyCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardDigitalIcon = cardDigitalIcon;
        this.cardDigitalName = cardDigitalName;
        // The last argument, warrantyCard, is the one stored as cardDigitalNumber.
        this.cardDigitalNumber = warrantyCard;
    }
}
