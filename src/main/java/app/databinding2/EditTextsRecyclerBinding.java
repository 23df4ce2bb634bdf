/*
 * Abstract holder for a layout with three RalviLixEditText inputs and a RecyclerView, each kept in
 * a final field so subclasses and callers reach the views directly. The _localFieldCount argument
 * goes straight to ViewDataBinding, which uses it to size its tracking of observed fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvilix.ui.custom_views.edit_text.RalviLixEditText;

public abstract class EditTextsRecyclerBinding extends ViewDataBinding {

    public final RalviLixEditText firstInput;
    public final RecyclerView list;
    public final RalviLixEditText secondInput;
    public final RalviLixEditText thirdInput;

    public EditTextsRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout root, RalviLixEditText firstInput, RecyclerView list, RalviLixEditText secondInput, RalviLixEditText thirdInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstInput = firstInput;
        this.list = list;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
    }
}
