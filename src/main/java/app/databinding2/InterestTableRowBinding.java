/*
 * Base binding for one row of an interest table, holding its title and value text views. The
 * static bind method attaches a binding to an already inflated row view through the default
 * binding component and the row layout id, then casts the result to this type.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class InterestTableRowBinding extends ViewDataBinding {
    @NonNull
    public final FibiFontTextView titleText;
    @NonNull
    public final FibiFontTextView valueText;

    // binds with the default binding component
    @NonNull
    public static InterestTableRowBinding bind(@NonNull View view) {
        // ViewDataBinding.bind picks the concrete binding class from the given layout id, so the
        // view must come from that row layout.
        return (InterestTableRowBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.popup_interest_dialog_table_row_item);
    }

    public InterestTableRowBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull FibiFontTextView titleText
        , @NonNull FibiFontTextView valueText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.valueText = valueText;
    }
}
