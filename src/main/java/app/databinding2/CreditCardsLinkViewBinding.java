/*
 * Holds a single link view for subclasses in a final field, after passing the binding component,
 * root and tracked-field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.LinkView;

public abstract class CreditCardsLinkViewBinding extends ViewDataBinding {
    public final LinkView linkView;

    public CreditCardsLinkViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinkView linkView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linkView = linkView;
    }
}
