/*
 * Base binding for a period item in the interest popup, holding a period label, a nested list and
 * two text views. The constructor stores the period amount and total amount arguments under the
 * ordinal names firstText and secondText. The static bind method attaches this binding to a view
 * inflated from that layout.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

abstract public class InterestPeriodItemBinding extends ViewDataBinding {

    public final FibiFontTextView periodLabel;
    public final RecyclerView periodList;
    public final FibiFontTextView firstText;
    public final FibiFontTextView secondText;

    public InterestPeriodItemBinding(Object bindingComponent, View root, int localFieldCount
            , FibiFontTextView periodLabel
            , RecyclerView list
            , FibiFontTextView periodAmount
            , FibiFontTextView totalAmount) {
        super(bindingComponent, root, localFieldCount);

        this.periodLabel = periodLabel;
        this.periodList = list;
        this.firstText = periodAmount;
        this.secondText = totalAmount;

    }

    /**
     * Uses the default component and names the period item layout, so the library picks the
     * matching binding class.
     */
    public static InterestPeriodItemBinding bind(View root) {
        return (InterestPeriodItemBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), root,
                R.layout.popup_interest_dialog_period_item);
    }
}
