/*
 * Base for bindings that expose an amount view, a percent view and a text view as final fields; a
 * subclass maps the views and passes them in, and the constructor stores them after the
 * ViewDataBinding setup.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.PercentTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class AmountPercentBaseBinding extends ViewDataBinding {

    @NonNull
    public final AmountTextView amountValue;
    @NonNull
    public final FibiFontTextView value;
    @NonNull
    public final PercentTextView percentValue;

    public AmountPercentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AmountTextView amount, PercentTextView percent, FibiFontTextView contentDescription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountValue = amount;
        this.percentValue = percent;
        // The view passed as contentDescription is stored as value, so callers must keep the
        // parameter order.
        this.value = contentDescription;
    }

}
