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

public abstract class CardImageItemBinding extends ViewDataBinding {

    public final ImageView cardDigitalIcon;

    public final FibiFontTextView cardDigitalName;

    public final FibiFontTextView warrantyCard2;

    public final FibiFontTextView cardDigitalNumber;

    public final ProgressBar cardImageProgressBar;

    public static CardImageItemBinding bind(View rootView) {
        return (CardImageItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), rootView, R.layout.credit_card_controllers_card_image_item);
    }

    public CardImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView cardDigitalIcon, FibiFontTextView cardDigitalName, FibiFontTextView warrantyCard2, FibiFontTextView warrantyCard, LinearLayout controllersCardsImageLayout, ProgressBar cardImageProgressBar, 
            ConstraintLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardDigitalIcon = cardDigitalIcon;
        this.cardDigitalName = cardDigitalName;
        this.warrantyCard2 = warrantyCard2;
        this.cardDigitalNumber = warrantyCard;
        this.cardImageProgressBar = cardImageProgressBar;
    }
}
