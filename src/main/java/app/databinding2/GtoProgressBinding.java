/*
 * Abstract binding base for a layout with a progress bar view, four amount views, a separator and
 * a title. It passes the component, root and field count to ViewDataBinding and stores the
 * progress bar and the four amount views in public final fields.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.stock.gto.overview.views.FibiGTOProgressBarWithValuesView;
import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class GtoProgressBinding extends ViewDataBinding {

    @NonNull
    public final AmountTextView fourthAmountView;
    @NonNull
    public final AmountTextView thirdAmountView;
    @NonNull
    public final FibiGTOProgressBarWithValuesView progressBarView;
    @NonNull
    public final AmountTextView firstAmountView;
    @NonNull
    public final AmountTextView secondAmountView;

    public GtoProgressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FibiGTOProgressBarWithValuesView progressBarView
        , AmountTextView firstAmountView
        , AmountTextView secondAmountView
        , View separatorView
        , AmountTextView thirdAmountView
        , AmountTextView fourthAmountView
        , FibiFontTextView titleTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each field takes the argument of the same name; separatorView and titleTextView reach
        // the constructor but have no field here.
        this.fourthAmountView = fourthAmountView;
        this.thirdAmountView = thirdAmountView;
        this.progressBarView = progressBarView;
        this.firstAmountView = firstAmountView;
        this.secondAmountView = secondAmountView;
    }
}
