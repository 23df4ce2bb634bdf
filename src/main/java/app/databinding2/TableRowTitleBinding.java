/*
 * Abstract binding for a dialog table row with a title and a value text; bind wraps an existing
 * view of popup_interest_dialog_table_row_title.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class TableRowTitleBinding extends ViewDataBinding {

    @NonNull
    public final FibiFontTextView titleText;

    @NonNull
    public final FibiFontTextView valueText;

    /**
     * Resolves to the inherited static bind with the default component and the layout id; the cast
     * requires that layout's binding to extend this class.
     */
    @NonNull
    public static TableRowTitleBinding bind(@NonNull View root) {
        return (TableRowTitleBinding) bind(DataBindingUtil.getDefaultComponent(), root, R.layout.popup_interest_dialog_table_row_title);
    }

    public TableRowTitleBinding(Object bindingComponent, View root, int localFieldCount,
                                   FibiFontTextView titleText,
                                   FibiFontTextView valueText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.valueText = valueText;
    }
}
