/*
 * Abstract binding for a transfer-transaction list item that exposes an amount view, a content
 * layout and a title view as final fields. The static bind method attaches a binding to an
 * existing view using the transfers_transactions_list_item layout id and the default component.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class TransferTransactionItemBinding extends ViewDataBinding {
    @NonNull
    public final AmountTextView amountView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final FibiFontTextView titleView;

    public TransferTransactionItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.evnenix.ui.views.AmountTextView amountView
        , android.widget.LinearLayout linearLayout2
        , com.evnenix.ui.views.fonts.FibiFontTextView fibiFontTextView1
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountView = amountView;
        // linearLayout2 and fibiFontTextView1 are stored as contentLayout and titleView.
        this.contentLayout = linearLayout2;
        this.titleView = fibiFontTextView1;
    }
    @NonNull
    public static TransferTransactionItemBinding bind(@NonNull View view) {
        // Calls the inherited ViewDataBinding.bind with this item layout's id. The cast succeeds
        // only if the binding returned for that layout is of this type.
        return (TransferTransactionItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.transfers_transactions_list_item);
    }
}
