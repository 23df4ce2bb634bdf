package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class AmountTextBindingBase extends ViewDataBinding {

    public final AmountTextView amount;
    public final FibiFontTextView text;

    public AmountTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , AmountTextView amount
            , FibiFontTextView text
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amount = amount;
        this.text = text;
    }
}
