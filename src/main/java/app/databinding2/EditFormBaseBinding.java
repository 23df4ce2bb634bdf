/*
 * Base for an amount-entry form binding that stores a link, a currency symbol, an edit text for
 * the amount and three text views as final fields. A subclass maps the views and passes them in,
 * and the constructor assigns each parameter to a field with a different name.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.LinkView;
import com.evnenix.ui.views.fonts.FibiFontEditText;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class EditFormBaseBinding extends ViewDataBinding {

    @NonNull
    public final FibiFontTextView title;
    @NonNull
    public final FibiFontTextView depositTextTwo;
    @NonNull
    public final FibiFontEditText depositAmountEditText;
    @NonNull
    public final FibiFontTextView currencySymbol;
    @NonNull
    public final FibiFontTextView depositTextOne;
    @NonNull
    public final LinkView amountToDepositLink;

    public EditFormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinkView linkView, FibiFontTextView field, FibiFontEditText etField
        , FibiFontTextView hintField, FibiFontTextView errorField
        , FibiFontTextView counter) {
        super(_bindingComponent, _root, _localFieldCount);
        // Callers must pass views in parameter order, because the names do not line up: errorField
        // ends up as depositTextTwo and counter as title.
        this.amountToDepositLink = linkView;
        this.currencySymbol = field;
        this.depositAmountEditText = etField;
        this.depositTextOne = hintField;
        this.depositTextTwo = errorField;
        this.title = counter;
    }

}
