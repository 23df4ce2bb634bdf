/*
 * Abstract ViewDataBinding base that passes the component, root and local field count to the
 * superclass and stores a title and a value text view as final public fields.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class TitleValueBaseBinding extends ViewDataBinding {

    public TitleValueBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FibiFontTextView _titleText
        , FibiFontTextView _valueText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = _titleText;
        this.valueText = _valueText;
    }
    public final FibiFontTextView titleText;
    public final FibiFontTextView valueText;
}
