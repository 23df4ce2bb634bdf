/*
 * Abstract binding for an interest table item holding a title and a recycler view; bind attaches
 * it to a view that has already been inflated.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class InterestTableItemBinding extends ViewDataBinding {

    public final RecyclerView tableRecycler;
    public final FibiFontTextView titleText;

    public InterestTableItemBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView tableRecycler, FibiFontTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.tableRecycler = tableRecycler;
        this.titleText = titleText;
    }

    /**
     * The root must have been inflated from popup_interest_dialog_table_item. The lookup uses the
     * default binding component, and its result is cast to this type.
     */
    public static InterestTableItemBinding bind(View root) {
        return (InterestTableItemBinding) bind(DataBindingUtil.getDefaultComponent(), root, R.layout.popup_interest_dialog_table_item);
    }
}
