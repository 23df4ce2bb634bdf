/*
 * Abstract binding base for a layout of six text views. Its constructor forwards only the
 * component, root and local field count to ViewDataBinding and keeps none of the text views.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextsBinding extends ViewDataBinding {
    public TextsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.evnenix.ui.views.fonts.FibiFontTextView firstText
        , com.evnenix.ui.views.fonts.FibiFontTextView fourText
        , com.evnenix.ui.views.fonts.FibiFontTextView lastText
        , com.evnenix.ui.views.fonts.FibiFontTextView secondText
        , com.evnenix.ui.views.fonts.FibiFontTextView thirdText
        , com.evnenix.ui.views.fonts.FibiFontTextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
