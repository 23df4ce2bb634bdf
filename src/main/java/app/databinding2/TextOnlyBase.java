/*
 * Hands the binding component, root view and local field count of a text-only layout to
 * ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class TextOnlyBase extends ViewDataBinding {

    public TextOnlyBase(Object bindingComponent, View root, int localFieldCount
            , FibiFontTextView textView) {
        super(bindingComponent, root, localFieldCount);
    }
}
