/*
 * Holds direct references to the four views of one cash-flow list row (title, amount, date and
 * icon) so callers can set them without searching the view tree. The static inflate builds the row
 * from its layout and returns the concrete binding for it. The constructor passes the root and
 * field count to ViewDataBinding before storing the views.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class BondCashFlowItemBinding extends ViewDataBinding {

    @NonNull
    public final FibiFontTextView titleText;

    @NonNull
    public final AmountTextView amountText;

    @NonNull
    public final FibiFontTextView dateText;

    @NonNull
    public final ImageView iconView;

    public static BondCashFlowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attachToParent as false with a non-null parent lets the row take layout
        // parameters from the parent without being added to it, which is how list rows are
        // normally created.
        return ViewDataBinding.inflateInternal(inflater, R.layout.gto_bond_cash_flow_list_item, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public BondCashFlowItemBinding(Object _bindingComponent, @NonNull  View root, int localFieldCount, FibiFontTextView titleText, AmountTextView amountText, FibiFontTextView dateText, ImageView iconView) {
        super(_bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.amountText = amountText;
        this.dateText = dateText;
        this.iconView = iconView;
    }

}
