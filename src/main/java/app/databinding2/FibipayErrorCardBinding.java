/*
 * Abstract binding for a payment error card item that holds two ImageViews; bind attaches to an
 * existing view inflated from fibipay_error_card_item with the default component.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.evnenix.R;

public abstract class FibipayErrorCardBinding extends ViewDataBinding {

    public final ImageView cardImage;

    public final ImageView icon;

    public FibipayErrorCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout root, ImageView extraIcon, ImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        // cardImage is filled from the extraIcon parameter, so a subclass must pass the card's
        // image view in that position.
        this.cardImage = extraIcon;
        this.icon = icon;
    }

    public static FibipayErrorCardBinding bind(View view) {
        return (FibipayErrorCardBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fibipay_error_card_item);
    }
}
