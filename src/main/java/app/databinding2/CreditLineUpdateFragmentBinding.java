/*
 * Holds eight views of a credit-line update screen: an amount, a continue button, card info,
 * currency, headline, input-rules text, an error view and a keypad. Each is a final field set once
 * in the constructor. Fields are filled from parameters by position, so a subclass must pass its
 * views in exactly the parameter order.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;

public abstract class CreditLineUpdateFragmentBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final com.evnenix.ui.views.AmountTextView amount;
    @androidx.annotation.NonNull
    public final com.evnenix.ui.views.fonts.FibiFontButton continueButton;
    @androidx.annotation.NonNull
    public final com.evnenix.ui.views.fonts.FibiFontTextView cardInfo;
    @androidx.annotation.NonNull
    public final com.evnenix.ui.views.fonts.FibiFontTextView currency;
    @androidx.annotation.NonNull
    public final com.evnenix.ui.views.error_view.FibiErrorView errorView;
    @androidx.annotation.NonNull
    public final com.evnenix.ui.views.fonts.FibiFontTextView headline;
    @androidx.annotation.NonNull
    public final com.evnenix.ui.views.fonts.FibiFontTextView inputRulesText;
    @androidx.annotation.NonNull
    public final com.evnenix.ui.views.FibiKeypadView keypad;

    public

    CreditLineUpdateFragmentBinding(Object bindingComponent
        , @androidx.annotation.NonNull android.view.View root
        , int localFieldCount
        , com.evnenix.ui.views.AmountTextView amountTV
        , com.evnenix.ui.views.fonts.FibiFontButton continueBtn
        , com.evnenix.ui.views.fonts.FibiFontTextView cardInfoTV
        , com.evnenix.ui.views.fonts.FibiFontTextView headlineTV
        , com.evnenix.ui.views.fonts.FibiFontTextView balanceTitle
        , com.evnenix.ui.views.error_view.FibiErrorView errorView
        , com.evnenix.ui.views.fonts.FibiFontTextView balance
        , android.widget.ImageView cardIconImage
        , com.evnenix.ui.views.fonts.FibiFontTextView currencyTitle
        , com.evnenix.ui.views.FibiKeypadView keypadView
        , com.evnenix.ui.views.fonts.FibiFontTextView currencySymbol
        , android.widget.ImageView iconImage
        , com.evnenix.ui.views.fonts.FibiFontTextView inputRulesTV
    ) {
        super(bindingComponent, root, localFieldCount);
        // The amount field takes the first view argument and continueButton the second.
        this.amount = amountTV;
        this.continueButton = continueBtn;
        this.cardInfo = cardInfoTV;
        this.headline = headlineTV;
        // errorView is the sixth view argument, after headline in fourth place.
        this.errorView = errorView;
        // The currency field takes currencyTitle, the ninth view argument, rather than
        // currencySymbol, the eleventh.
        this.currency = currencyTitle;
        // keypad takes the tenth view argument, and inputRulesText takes the thirteenth, which is
        // the last.
        this.keypad = keypadView;
        this.inputRulesText = inputRulesTV;
    }
}
