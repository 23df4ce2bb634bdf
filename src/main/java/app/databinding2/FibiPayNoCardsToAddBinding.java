/*
 * Abstract holder for three text views in one layout. A concrete subclass supplies them through
 * the constructor, and the static bind method attaches a binding to an inflated view using the
 * fixed layout id and the default component.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class FibiPayNoCardsToAddBinding extends ViewDataBinding {
    public final FibiFontTextView firstText;

    public final FibiFontTextView secondText;

    public final FibiFontTextView thirdText;

    public FibiPayNoCardsToAddBinding(Object bindingComponent, View root, int localFieldCount, FibiFontTextView firstText, FibiFontTextView secondText, FibiFontTextView thirdText) {
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    /**
     * The binding class is resolved from the layout id, and the result is cast to this abstract
     * type.
     */
    public static FibiPayNoCardsToAddBinding bind(View view) {
        return (FibiPayNoCardsToAddBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fibipay_no_cards_to_add_tv_item);
    }
}
