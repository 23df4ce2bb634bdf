/*
 * Abstract data binding for a layout with a single font edit text; the subclass passes that view
 * up and callers reach it through editText.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontEditText;

public abstract class EditTextBinding extends ViewDataBinding {

    @NonNull
    public final FibiFontEditText editText;

    public EditTextBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FibiFontEditText editText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
    }
}
