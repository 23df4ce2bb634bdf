/*
 * Abstract data-binding base with no fields of its own; its constructor forwards the binding
 * component, root view and local field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class GtoRenvevioMultiSwitchViewBinding extends ViewDataBinding {

    public GtoRenvevioMultiSwitchViewBinding(Object bindingComponent
            , View root, int localFieldCount
            , FibiFontTextView topText
            , FibiFontTextView bottomText
            , FibiFontTextView labelText) {
        super(bindingComponent, root, localFieldCount);
    }


}
