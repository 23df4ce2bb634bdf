package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class CreditCardControllersCardImageItemBinding extends ViewDataBinding {

    public final ImageView cardImage;

    public final FibiFontTextView cardInWalletMessage;

    public final FibiFontTextView cardName;

    public final FibiFontTextView cardNum;

    public final ProgressBar progressBar;

    public static CreditCardControllersCardImageItemBinding bind(View rootView) {
        return (CreditCardControllersCardImageItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), rootView, R.layout.credit_card_controllers_card_image_item);
    }

    public CreditCardControllersCardImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView cardDigitalIcon, FibiFontTextView cardDigitalName, FibiFontTextView warrantyCard2, FibiFontTextView warrantyCard, LinearLayout controllersCardsImageLayout, ProgressBar cardImageProgressBar, 
            ConstraintLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardImage = cardDigitalIcon;
        this.cardInWalletMessage = cardDigitalName;
        this.cardName = warrantyCard2;
        this.cardNum = warrantyCard;
        this.progressBar = cardImageProgressBar;
    }
}
