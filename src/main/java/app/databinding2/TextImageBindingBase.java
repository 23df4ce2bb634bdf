/*
 * Abstract binding base that forwards the binding component, root and field count to
 * ViewDataBinding, then keeps the given text view as badge and the image view as iconView.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class TextImageBindingBase extends ViewDataBinding {

    public final FibiFontTextView badge;
    public final ImageView iconView;

    public TextImageBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , FibiFontTextView titleView, ImageView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badge = titleView;
        this.iconView = iconView;
    }
}
