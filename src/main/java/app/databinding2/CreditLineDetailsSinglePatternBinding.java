/*
 * Abstract binding for the single credit line detail layout, holding a label, a value and their
 * container. bind wraps an inflated view of that layout through the library's default component.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class CreditLineDetailsSinglePatternBinding extends ViewDataBinding {
    @NonNull
    public final FibiFontTextView label;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final FibiFontTextView value;

    public CreditLineDetailsSinglePatternBinding(Object _bindingComponent, View _root, int _localFieldCount, FibiFontTextView label,
            LinearLayout container, FibiFontTextView value) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
        this.container = container;
        this.value = value;
    }

    /**
     * The cast relies on the library returning a subclass of this type for the given layout id.
     */
    public static CreditLineDetailsSinglePatternBinding bind(@NonNull View view) {
        return (CreditLineDetailsSinglePatternBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
                R.layout.credit_line_details_single_pattern);
    }
}
