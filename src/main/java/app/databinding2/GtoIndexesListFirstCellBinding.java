/*
 * Abstract holder exposing an amount view and a title text view that a concrete subclass passes in
 * through the constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class GtoIndexesListFirstCellBinding extends ViewDataBinding {
    public final AmountTextView amountView;

    public final FibiFontTextView titleView;

    /**
     * totalAmountValue becomes amountView and totaltaxestitle becomes titleView.
     */
    public GtoIndexesListFirstCellBinding(Object bindingComponent, View root, int localFieldCount, AmountTextView totalAmountValue, FibiFontTextView totaltaxestitle, FibiFontTextView bottomText) {
        super(bindingComponent, root, localFieldCount);
        this.amountView = totalAmountValue;
        this.titleView = totaltaxestitle;
    }
}
