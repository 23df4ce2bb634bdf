/*
 * Abstract data-binding base for a deposits alert list item, holding its amount, date and status
 * text views. Subclasses such as DepositRowBinding map the views and pass them in that order.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class DepositsOverviewAlertItemBinding extends ViewDataBinding {

    public final FibiFontTextView amount;

    public final FibiFontTextView date;

    public final FibiFontTextView status;

    /**
     * Binds an existing view with the default component; the cast fails unless the view's layout
     * maps to this binding type.
     */
    public static DepositsOverviewAlertItemBinding bind(View view) {
        return (DepositsOverviewAlertItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.new_deposits_overview_details_atert_list_item);
    }

    public DepositsOverviewAlertItemBinding(Object obj, View view, int i, FibiFontTextView detailText, FibiFontTextView titleText, FibiFontTextView statusText) {
        super(obj, view, i);
        this.amount = detailText;
        this.date = titleText;
        this.status = statusText;
    }
}
