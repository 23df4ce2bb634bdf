/*
 * Abstract base for an amount view binding; its constructor forwards the binding component, root
 * and local field count to ViewDataBinding, and it declares no fields of its own.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class AmountViewBinding extends ViewDataBinding {

    public AmountViewBinding(Object bindingComponent, View root,
                             int localFieldCount,
                             FibiFontTextView currencyText,
                             AmountTextView translateLevel3Text) {

        super(bindingComponent, root, localFieldCount);
    }


}
