/*
 * Abstract base for a layout of five text views; the constructor forwards the binding component,
 * root and local field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class FiveTextBaseBinding extends ViewDataBinding {
    public FiveTextBaseBinding(Object bindingComponent, View root, int localFieldCount, FibiFontTextView firstText, FibiFontTextView secondText, FibiFontTextView thirdText, FibiFontTextView fourthText, FibiFontTextView fifthText) {
        super(bindingComponent, root, localFieldCount);
    }
}
