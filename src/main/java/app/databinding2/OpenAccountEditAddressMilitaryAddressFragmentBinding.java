/*
 * Abstract binding for a layout that exposes one edit text as a final field, assigned once in the
 * constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ralvilix.ui.custom_views.edit_text.RalviLixEditText;

public abstract class OpenAccountEditAddressMilitaryAddressFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RalviLixEditText editText;

    public OpenAccountEditAddressMilitaryAddressFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RalviLixEditText editText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
    }
}
