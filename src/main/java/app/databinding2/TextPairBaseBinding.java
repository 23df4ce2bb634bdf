/*
 * Abstract ViewDataBinding base holding a title text, a value text and a divider view as final
 * public fields, set by a constructor that first passes the component, root and local field count
 * to the superclass.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class TextPairBaseBinding extends ViewDataBinding {

    public final FibiFontTextView titleText;
    public final FibiFontTextView valueText;
    public final View divider;

    public TextPairBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FibiFontTextView _titleText
        , FibiFontTextView _valueText
        , View _divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = _titleText;
        this.valueText = _valueText;
        this.divider = _divider;
    }
}
