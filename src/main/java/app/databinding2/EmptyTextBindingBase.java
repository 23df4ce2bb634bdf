/*
 * Abstract binding base that only forwards the binding component, root view and local field count
 * to ViewDataBinding, and keeps no view fields.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class EmptyTextBindingBase extends ViewDataBinding {

    public EmptyTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , FibiFontTextView secondView, FibiFontTextView root) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
