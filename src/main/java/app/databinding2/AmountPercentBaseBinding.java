package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.PercentTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class AmountPercentBaseBinding extends ViewDataBinding {

    @NonNull
    public final AmountTextView amount;
    @NonNull
    public final FibiFontTextView contentDescription;
    @NonNull
    public final PercentTextView percent;

    public AmountPercentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AmountTextView amount, PercentTextView percent, FibiFontTextView contentDescription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amount = amount;
        this.percent = percent;
        this.contentDescription = contentDescription;
    }

}
