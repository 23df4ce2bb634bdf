/*
 * Abstract holder for a layout with a ConstraintLayout root and one FibiFontEditText; a subclass
 * passes both views to the constructor, which keeps them in final fields.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontEditText;

public abstract class ConstraintFontEditBinding extends ViewDataBinding {

    public final FibiFontEditText editText;

    public final ConstraintLayout root;

    public ConstraintFontEditBinding(Object _bindingComponent, View _root, int _localFieldCount, View view, ConstraintLayout root, FibiFontEditText editText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.editText = editText;
    }
}
