/*
 * Base binding for a deposit data item whose content and title text views are set once in the
 * constructor. The static bind attaches the binding to an existing view, using the default binding
 * component and the new_deposits_all_deposits_selected_deposit_data_item layout.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class DepositDataItemBinding extends ViewDataBinding {
    public final FibiFontTextView contentText;
    public final FibiFontTextView titleText;

    public DepositDataItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FibiFontTextView contentText, FibiFontTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentText = contentText;
        this.titleText = titleText;
    }

    /**
     * The cast throws ClassCastException if the binding produced for that layout is not a
     * DepositDataItemBinding.
     */
    public static DepositDataItemBinding bind(View view) {
        return (DepositDataItemBinding) ViewDataBinding.bind(
            DataBindingUtil.getDefaultComponent(), view, R.layout.new_deposits_all_deposits_selected_deposit_data_item);
    }
}
