/*
 * Abstract binding for an add-to-wallet button layout, exposing its constraint container and text
 * view as public final fields that subclasses fill from their constructors; the static bind method
 * turns an already-inflated root view into a binding.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class AddToWalletBaseBinding extends ViewDataBinding {
    public final ConstraintLayout mainLayout;
    public final FibiFontTextView text;

    /**
     * Uses the default binding component; the cast throws ClassCastException if the binding built
     * for this layout is not of this type.
     */
    public static AddToWalletBaseBinding bind(View root) {
        return (AddToWalletBaseBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), root, R.layout.fibipay_add_to_wallet_button);
    }

    public AddToWalletBaseBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout mainLayout, FibiFontTextView text) {
        super(bindingComponent, root, localFieldCount);
        this.mainLayout = mainLayout;
        this.text = text;
    }
}
