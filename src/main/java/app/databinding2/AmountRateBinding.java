/*
 * Abstract binding that keeps the amount view passed to its constructor as amountValue;
 * LastKnownRateBinding supplies this view from its slot 2.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class AmountRateBinding extends ViewDataBinding {

    public final AmountTextView amountValue;

    public AmountRateBinding(Object bindingComponent, View root, int localFieldCount, AmountTextView amountValue, FibiFontTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.amountValue = amountValue;
    }
}
