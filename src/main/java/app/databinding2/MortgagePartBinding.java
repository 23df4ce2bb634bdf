/*
 * Abstract data-binding base for a mortgage part view: a container frame, an amount view and two
 * text views. inflate creates the view tree from mortgage_part_view and returns the binding the
 * library builds for it.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.evnenix.R;
import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class MortgagePartBinding extends ViewDataBinding {

    public final FrameLayout containerLayout;

    public final AmountTextView amountView;

    public final FibiFontTextView labelText;

    public final FibiFontTextView valueText;

    /**
     * When z is true the inflated tree is attached to viewGroup; a non-null viewGroup also
     * supplies layout parameters. The cast assumes the layout maps to this binding type.
     */
    public static MortgagePartBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return (MortgagePartBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.mortgage_part_view, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    public MortgagePartBinding(Object obj, View view, int i, FrameLayout containerLayout, AmountTextView amountView, FibiFontTextView labelText, FibiFontTextView valueText) {
        super(obj, view, i);
        this.containerLayout = containerLayout;
        this.amountView = amountView;
        this.labelText = labelText;
        this.valueText = valueText;
    }
}
