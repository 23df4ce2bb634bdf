/*
 * Abstract base for a layout of five text views, built by passing the component, root and local
 * field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

@SuppressWarnings("unchecked")
public abstract class TextRowsBinding extends ViewDataBinding {

    public TextRowsBinding(Object component, View root, int localFieldCount, FibiFontTextView textOne,
                            FibiFontTextView textTwo, FibiFontTextView textThree, FibiFontTextView textFour, FibiFontTextView textFive) {
        super(component, root, localFieldCount);
    }


}
