/*
 * Abstract binding base whose constructor takes four text views but passes only the component,
 * root and local field count to ViewDataBinding; it declares no view fields.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class TextPanelBinding extends ViewDataBinding {

    public TextPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FibiFontTextView firstTextView
        , FibiFontTextView secondTextView
        , FibiFontTextView thirdTextView
        , FibiFontTextView fourthTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
